/*
 * Fixed message window confirming an insert and showing the report ID passed to its constructor,
 * as AddDiscReport and AddMaintReport do after a one-row insert. The ID is read into the second
 * label once. Accept disposes the window.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class DisplayReportID extends JFrame implements ActionListener
{
  private JLabel reportIdMsg,reportIdMsg2;
  private JButton accept;
  private String reportID;  
  
  public DisplayReportID(String repID){
    
    setSize(240, 160);

    getContentPane().setBackground(Color.gray);
    getContentPane().setLayout(null);
    
    reportID = repID;

    reportIdMsg  = new JLabel("Succesful Insertion");
    // A null ID would show as the text null here, since string concatenation converts it.
    reportIdMsg2 = new JLabel("ReportID Number is " + reportID);
    accept 	= new JButton("Accept");

    getContentPane().add(reportIdMsg);
    getContentPane().add(reportIdMsg2);

    getContentPane().add(accept);

    reportIdMsg.setBounds(60,10,120,40);
    reportIdMsg2.setBounds(50,40,210,40);

    accept.setBounds(75,80,80,30);

    accept.addActionListener(this);
    // Set Visible Components


    reportIdMsg.setVisible(true);
    reportIdMsg2.setVisible(true);

    accept.setVisible(true);

    setTitle("Succesful Report Added");
    show();
  }

  public void actionPerformed(ActionEvent event){

    if (event.getActionCommand().equals("Accept")){
      		dispose();
    }
  }
}
