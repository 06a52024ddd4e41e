/*
 * Login window that copies the entered login and password into static fields of Interface and then
 * calls Interface.setConnection. The window disposes itself after the button press, so each login
 * attempt needs a new window.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class AuthenticationWindow extends JFrame implements ActionListener
{
    private JButton enter;
    private JLabel username,password;
    /**
     * Static, so building a second window rebinds both fields.
     */
    public static JTextField usrnm,passwd;

  public AuthenticationWindow(){

    setSize(220, 200);

    getContentPane().setBackground(Color.gray);
    getContentPane().setLayout(null);

    enter      = new JButton("Enter");
    username= new JLabel("Login: ");
    password= new JLabel("Password: ");
    // Starts with the text Login, which is what gets sent if the user leaves it unchanged.
    usrnm     = new JTextField("Login",15);
    passwd    = new JPasswordField(15);

    getContentPane().add(username);
    getContentPane().add(password);

    getContentPane().add(enter);

    getContentPane().add(usrnm);
    getContentPane().add(passwd);

    username.setBounds(10,10,80,40);
    password.setBounds(10,60,80,40);

    usrnm.setBounds(100,10,100,40);
    passwd.setBounds(100,60,100,40);

    enter.setBounds(65,110,70,40);

    enter.addActionListener(this);
    // Set Visible Components

    username.setVisible(true);
    password.setVisible(true);

    usrnm.setVisible(true);
    passwd.setVisible(true);

    enter.setVisible(true);

    setTitle("Authentication Window");
    show();
  }

  public void actionPerformed(ActionEvent event){

    if (event.getActionCommand().equals("Enter")){
      System.out.println("You have pressed the Enter button");
      // Get the Username and Password
      Interface.user=usrnm.getText();
      Interface.password=passwd.getText();
      Interface.setConnection();
    }
    // Runs for any action event, so the window closes whether or not a connection results.
    dispose();
  }
}
