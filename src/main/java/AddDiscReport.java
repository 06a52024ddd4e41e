/*
 * Collects one discipline report from a resident ID, a fine amount, a description and an action,
 * and inserts it by running the stored procedure Insert_Discipline_Rep on the connection the
 * caller passes in. Pressing the button reads the fields, turns the fine amount into a code with
 * translateFine, binds the four values and runs the update. When exactly one row is reported, the
 * newest ReportID is read back and shown in a DisplayReportID window. An SQLException opens
 * InsertErrorWindow instead. The window disposes itself after the button press.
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
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddDiscReport extends JFrame implements ActionListener
{
  private JLabel resIDL,fineL,descriptionL,actionL;
  private JTextField resIDTF;
  private JComboBox fineCB;
  private JTextField descriptionTF;
  private JTextField actionTF;
  private JButton addDiscRep;
  /**
   * Connection supplied by the caller; this window runs its statements on it and never closes it.
   */
  private Connection dbconn;
	
  public AddDiscReport(Connection dbc){
    

    setSize(505, 220);

    getContentPane().setBackground(Color.gray);
    // With a null layout nothing is placed automatically, so each component below needs its own
    // setBounds or it has no size.
    getContentPane().setLayout(null);
    dbconn=dbc;
    
    resIDL 	= new JLabel("Resident ID: ");
    fineL	= new JLabel("Fine: ");
    descriptionL= new JLabel("Description: ");
    actionL 	= new JLabel("Action: ");
    resIDTF		= new JTextField(10);
  
    // Index 0 is "0", the entry the error path restores with setSelectedIndex(0).
    String fines[] = {"0","50","100", "200" ,"500"};
    fineCB		= new JComboBox(fines);
    descriptionTF 	= new JTextField(100);
    actionTF  	        = new JTextField(100);
    // The label "Add Report" is also the action command that actionPerformed checks, so renaming
    // the label stops the insert.
    addDiscRep 		= new JButton("Add Report");

    getContentPane().add(resIDL);
    getContentPane().add(resIDTF);
    
    getContentPane().add(fineL);
    getContentPane().add(fineCB);
    
    getContentPane().add(descriptionL);
    getContentPane().add(descriptionTF);

    getContentPane().add(actionL);
    getContentPane().add(actionTF);


    getContentPane().add(addDiscRep);

	
    resIDL.setBounds(30,10,100,30);
    resIDTF.setBounds(130,10,80,30);

    fineL.setBounds(270,10,80,30);
    fineCB.setBounds(370,10,80,30);
    
    descriptionL.setBounds(30,50,100,30);
    descriptionTF.setBounds(130,50,320,30);

    actionL.setBounds(30,90,80,30);
    actionTF.setBounds(130,90,320,30);

    addDiscRep.setBounds(200,140,100,30);

    addDiscRep.addActionListener(this);

    // Set Visible Components

    resIDL.setVisible(true);
    resIDTF.setVisible(true);

    fineL.setVisible(true);
    fineCB.setVisible(true);
    
    descriptionL.setVisible(true);
    descriptionTF.setVisible(true);

    actionL.setVisible(true);
    actionTF.setVisible(true);


    addDiscRep.setVisible(true);


    setTitle("Add Discipline Report");
    show();
  }
  
  public void actionPerformed(ActionEvent event){
	if (event.getActionCommand().equals("Add Report")){
      System.out.println("You have pressed the Add Report button from the AddDiscReport window");
		// get the data from TextFields
		String resId, fine, descr, action;
		
		resId		= resIDTF.getText();	
	        fine 		= (String)fineCB.getSelectedItem();	
                // From here on fine holds a code, not an amount: choosing 200 binds F4.
                fine = translateFine(fine);
		descr		= descriptionTF.getText();
		action		= actionTF.getText();
		
		
		// Insert the Discipline Report
		String query;
		try{
			query = "Execute Insert_Discipline_Rep ?, ?, ?, ?";
			PreparedStatement statement = dbconn.prepareStatement(query);
			// Parameter order is resident, description, fine code, action, which differs from the
			// on-screen order of the fields.
			statement.setString(1, resId);
			statement.setString(2, descr);
			statement.setString(3, fine);
			statement.setString(4, action);
			System.out.println("\n Sending Insert: "+dbconn.nativeSQL(query) +"\n");
			
			int result = statement.executeUpdate ();
			
			// Any count other than one only prints a message, and no ID window opens.
			if (result==1){
			System.out.println("\n Discipline Report Inserted \n");
			
			// The ID shown is the largest ReportID in DISCIPLINE_REPORT, read by a second
			// statement after the insert.
			query = "SELECT TOP 1 ReportID from DISCIPLINE_REPORT ORDER BY ReportID DESC" ;
			Statement select = dbconn.createStatement();
			ResultSet rs = select.executeQuery (query);
			
			try{
		      		  // If the query returns no row, getString throws and the inner handler prints
		      		  // a message; the inserted report stays.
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
	        fineCB.setSelectedIndex(0);		
			descriptionTF.setText("");
			actionTF.setText("");
		}
	}
      
    // Runs after every action event, whether the insert worked, failed or threw, so each window
    // submits at most one report.
    dispose();
  }

 
  // Converts the chosen fine amount into its fine code (F1..F5)
    	public String translateFine(String fineAmount){
    		String fineCode;

		// Worked values: "0" gives F1, "50" F2, "100" F3, "200" F4; "500" and any other input fall
		// through to F5.
		if (fineAmount == "0" )		fineCode= "F1";
		else if (fineAmount == "50")		fineCode= "F2";
		else if (fineAmount == "100")		fineCode= "F3";
		else if (fineAmount == "200")		fineCode= "F4";
		else				fineCode= "F5";

		return fineCode;
    		}

}
