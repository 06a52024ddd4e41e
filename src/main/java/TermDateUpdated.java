/*
 * A small confirmation window opened after a termination date is stored. Its constructor places a
 * label and an Accept button at fixed positions and shows itself, and pressing Accept closes only
 * this window.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class TermDateUpdated extends JFrame
								implements ActionListener{
	
	private JLabel	updatedDate;
	private JButton	accept;
	
	public TermDateUpdated(){
		setSize(240,140);
		   
		getContentPane().setBackground(Color.gray);
		getContentPane().setLayout(null);
		updatedDate = new JLabel("Succesful Insertion");
		accept = new JButton("Accept");
		
		getContentPane().add(updatedDate);
		getContentPane().add(accept);
		
		updatedDate.setBounds(60, 10, 120, 40);
		accept.setBounds(75, 60, 80,30);
		
		accept.addActionListener(this);
		
		
		updatedDate.setVisible(true);	
		accept.setVisible(true);
		
		this.setTitle("Termination Date Added");
	   
	  
		show();
	}
	
	public void actionPerformed(ActionEvent event) {
      	// The Accept button's label serves as its default action command, so the two texts must
      	// match.
      	if (event.getActionCommand().equals("Accept")) {
         	this.dispose();
        }
	}
}
