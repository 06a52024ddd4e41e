/*
 * Fixed two-line message window with a single Accept button that disposes it. It keeps no state,
 * so callers construct a new one each time.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Window opened when an insert, or the search of Financial Status, throws an SQLException.
 */
public class InsertErrorWindow extends JFrame implements ActionListener
{
  private JLabel wrongInsert,wrongInsert2;
  private JButton accept;

  public InsertErrorWindow(){

    setSize(240, 160);

    getContentPane().setBackground(Color.gray);
    // Null layout: positions come from the setBounds calls below.
    getContentPane().setLayout(null);


    wrongInsert 	= new JLabel("Wrong Information");
    wrongInsert2 	= new JLabel("Check the Info and Try Again");
    accept 		= new JButton("Accept");

    getContentPane().add(wrongInsert);
    getContentPane().add(wrongInsert2);

    getContentPane().add(accept);

    wrongInsert.setBounds(65,10,120,40);
    wrongInsert2.setBounds(30,40,210,40);

    accept.setBounds(75,80,80,30);

    accept.addActionListener(this);
    // Set Visible Components


    wrongInsert.setVisible(true);
    wrongInsert2.setVisible(true);

    accept.setVisible(true);

    setTitle("Error in Insertion");
    show();
  }

  public void actionPerformed(ActionEvent event){

    // Accept is the only button registered, and its label is the command compared here.
    if (event.getActionCommand().equals("Accept")){
      		dispose();
    }
  }
}
