/*
 * Fixed message window telling the user that an action needs a connection that has not been
 * established. It holds no state and takes no input. Pressing Accept, whose label is also the
 * action command checked, disposes it.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class ConnectionErrorWindow extends JFrame implements ActionListener
{
  private JLabel connectionNonEstablished,connectionNonEstablished2;
  private JButton accept;

  public ConnectionErrorWindow(){

    setSize(240, 160);

    getContentPane().setBackground(Color.gray);
    // Null layout: every component is placed by the setBounds calls below.
    getContentPane().setLayout(null);


    connectionNonEstablished = new JLabel("Non-Valid Action");
    connectionNonEstablished2= new JLabel("Connection has not been established");
    accept 	= new JButton("Accept");

    getContentPane().add(connectionNonEstablished);
    getContentPane().add(connectionNonEstablished2);

    getContentPane().add(accept);

    connectionNonEstablished.setBounds(70,10,120,40);
    connectionNonEstablished2.setBounds(10,40,210,40);

    accept.setBounds(75,80,80,30);

    accept.addActionListener(this);
    // Set Visible Components


    connectionNonEstablished.setVisible(true);
    connectionNonEstablished2.setVisible(true);

    accept.setVisible(true);

    setTitle("Error in Connection");
    show();
  }

  public void actionPerformed(ActionEvent event){

    // Accept is the only button registered, so it is the only way this handler closes the window.
    if (event.getActionCommand().equals("Accept")){
      		dispose();
    }
  }
}
