/*
 * Collects one maintenance report from a resident ID, room number, report date and description,
 * and inserts it by running the stored procedure Insert_Mant_Rep on the connection passed in. The
 * button handler reads the four text fields as typed, binds them in order and runs the update.
 * After exactly one affected row it reads the largest ReportID from MAINTENANCE_REPORTS and shows
 * it in DisplayReportID. An SQLException opens InsertErrorWindow and empties the fields. The
 * window disposes itself after the button press.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddMaintReport extends JFrame implements ActionListener
{
  private JButton addReport;
  private JLabel resIDL,roomNumL,reportDateL,descriptionL;
  private JTextField resIDTF,roomNumTF,reportDateTF,descriptionTF;
  private Connection dbconn;
	
  public AddMaintReport(Connection dbc){
    
    setSize(630, 205);

    getContentPane().setBackground(Color.gray);
    // Null layout: every component is placed only by the setBounds calls below.
    getContentPane().setLayout(null);
    dbconn=dbc;
    
    // Its label doubles as the action command that actionPerformed compares with "Add Report", so
    // the two must stay equal.
    addReport     = new JButton("Add Report");
    resIDL 	  = new JLabel("Resident ID: ");
    roomNumL	  = new JLabel("Room #: ");
    reportDateL   = new JLabel("Report Date: ");
    descriptionL  = new JLabel("Description: ");
    
    
    resIDTF       = new JTextField(10);
    roomNumTF 	  = new JTextField(10);
    reportDateTF  = new JTextField(10);
    descriptionTF = new JTextField(40);
    
    getContentPane().add(addReport);
    getContentPane().add(resIDL);
    getContentPane().add(resIDTF);
    
    getContentPane().add(roomNumL);
    getContentPane().add(roomNumTF);
    
    getContentPane().add(reportDateL);
    getContentPane().add(reportDateTF);

    getContentPane().add(descriptionL);
    getContentPane().add(descriptionTF);
    
    addReport.setBounds(270,115,100,40);

    resIDL.setBounds(30,10,100,30);
    resIDTF.setBounds(120,10,80,30);

    roomNumL.setBounds(240,10,80,30);
    roomNumTF.setBounds(310,10,80,30);
    
    reportDateL.setBounds(420,10,100,30);
    reportDateTF.setBounds(510,10,80,30);

    descriptionL.setBounds(30,60,80,30);
    descriptionTF.setBounds(120,60,470,30);
    
    addReport.addActionListener(this);
    
    // Set Visible Components

    addReport.setVisible(true);
    resIDL.setVisible(true);
    resIDTF.setVisible(true);
    
    roomNumL.setVisible(true);
    roomNumTF.setVisible(true);
    
    reportDateL.setVisible(true);
    reportDateTF.setVisible(true);

    descriptionL.setVisible(true);
    descriptionTF.setVisible(true);
    
    setTitle("Add a Maintenance Report");
    show();
  }
  
  public void actionPerformed(ActionEvent event){

    if (event.getActionCommand().equals("Add Report")){
      System.out.println("You have pressed the Add Report button from the AddMaintReport window");
		// get the data from TextFields
		String resId, roomno, descr, reportD;
		
		resId		= resIDTF.getText();	
	    roomno 		= roomNumTF.getText();	
		// The date goes to the procedure as raw text; no format check happens here.
		reportD		= reportDateTF.getText();
		descr		= descriptionTF.getText();
		
		
		// Insert in Mantenance Order
		String query;
		try{
			query = "Execute Insert_Mant_Rep ?, ?, ?, ?";
			PreparedStatement statement = dbconn.prepareStatement(query);
			// Bound in the order resident, room, date, description, matching the four placeholders
			// of the call.
			statement.setString(1, resId);
			statement.setString(2, roomno);
			statement.setString(3, reportD);
			statement.setString(4, descr);
			System.out.println("\n Sending Insert: "+dbconn.nativeSQL(query) +"\n");
			
			int result = statement.executeUpdate ();
			
			// Any count other than one only prints a message, and no ID window opens.
			if (result==1){
			System.out.println("\n Maintenance Order Inserted \n");
			
			query = "SELECT TOP 1 ReportID from MAINTENANCE_REPORTS ORDER BY ReportID DESC" ;
			Statement select = dbconn.createStatement();
			ResultSet rs = select.executeQuery (query);
			
			try{
		      		  // With no row, getString throws and only the inner handler's message
		      		  // appears; the inserted report stays.
		      		  rs.next(); 
				  
				  new DisplayReportID(rs.getString(1)); 
		
			}
			catch (SQLException sqlex){
				System.out.println("\n Error Retrieving ReportID\n");
			}
			select.close();
			}					
			else	
			System.out.println("\n Insertion failed \n");
				
			
			statement.close();

		}
		catch (SQLException sqlex){
			System.out.println(sqlex.toString()+sqlex.getMessage());
			new InsertErrorWindow();
			  
			resIDTF.setText("");	
			roomNumTF.setText("");	
			reportDateTF.setText("");
			descriptionTF.setText("");
		}
    }
    
    
    
    // Disposes after every action event, so one window submits at most one report.
    dispose();
  }

}
