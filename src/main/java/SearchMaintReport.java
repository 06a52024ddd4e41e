/*
 * A Swing window that looks up one maintenance report by ID and records a termination date for it
 * through two stored procedures on a caller-supplied connection. The constructor places every
 * component at fixed pixel bounds and registers the window as the listener for all three buttons.
 * actionPerformed dispatches on the button label: Search clears the detail fields, runs View_M_Rep
 * with the typed ID and passes the result to display, while Insert runs Work_Done and opens
 * TermDateUpdated or InsertErrorWindow depending on the outcome.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class SearchMaintReport extends JFrame
                                    implements ActionListener {
	
	private JLabel	reportIDL;
	private JTextField reportIDTF;
	private JButton		enterReportID;
	private JLabel	resIDL;
	private JLabel	roomNumL;
	private JLabel	reportDateL;
	private JLabel	descriptionL;
	private JLabel	termDateL;
	
	private JTextField resIDTF;
	private JTextField	roomNumTF;
	private JTextField  reportDateTF;
	private JTextField descriptionTF;
	private JTextField	termDateTF;
	private JButton		insertTermDate;
	private		JButton		close;
	/**
	 * Supplied by the caller and shared; this window prepares and closes its own statements on it
	 * but never closes the connection itself.
	 */
	private Connection 		dbconn;

    	public SearchMaintReport(Connection dbc) {
    		
		 	setSize(620,300);
		 	getContentPane().setBackground(Color.gray);
		 	// With a null layout each component appears only at the bounds set below, so a
		 	// component added without setBounds would have zero size and not show.
		 	getContentPane().setLayout(null);
        	dbconn = dbc;
        	reportIDL = new JLabel("Please enter the Report ID Number: ");
        	// The ID field starts with the text "ReportID", which is sent unchanged if Search is
        	// pressed before the user edits it.
        	reportIDTF = new JTextField("ReportID", 10);
        	enterReportID = new JButton("Search");
        	resIDL = new JLabel("Resident ID: ");
        	roomNumL = new JLabel("Room #: ");
        	reportDateL = new JLabel("Report Date: ");
        	descriptionL = new JLabel("Description: ");
        	termDateL	  = new JLabel("Insert Termination Date: ");
        	
        	resIDTF = new JTextField(10);
        	roomNumTF = new JTextField(10);
        	reportDateTF = new JTextField(10);
        	descriptionTF = new JTextField(40);
        	termDateTF 	=	new JTextField(10);
        	insertTermDate = new JButton("Insert");
        	close = new JButton("Close");
        	
        	
        	
        	
        	
        	getContentPane().add(reportIDL);
        	getContentPane().add(reportIDTF);
        	getContentPane().add(enterReportID);
        	getContentPane().add(resIDL);
        	getContentPane().add(resIDTF);
        	getContentPane().add(roomNumL);
        	getContentPane().add(roomNumTF);
        	getContentPane().add(reportDateL);
        	getContentPane().add(reportDateTF);
        	getContentPane().add(descriptionL);
        	getContentPane().add(descriptionTF);
        	getContentPane().add(termDateL);
        	getContentPane().add(termDateTF);
        	getContentPane().add(insertTermDate);
        	getContentPane().add(close);
        	
        	reportIDL.setBounds(30,10,230,30);
        	reportIDTF.setBounds(310,10,80,30);
        	enterReportID.setBounds(420,10,170,30);
        	resIDL.setBounds(30,70,100,30);
        	resIDTF.setBounds(120,70,80,30);
        	roomNumL.setBounds(240,70,80,30);
        	roomNumTF.setBounds(310,70,80,30);
        	reportDateL.setBounds(420,70,100,30);
        	reportDateTF.setBounds(510,70,80,30);
        	descriptionL.setBounds(30,115,80,30);
        	descriptionTF.setBounds(120,115,470,30);
        	termDateL.setBounds(30,170,230,30);
        	termDateTF.setBounds(310,170,80,30);
        	insertTermDate.setBounds(420,170,170,30);
        	close.setBounds(260,230,100,30);
        	
        	       	
			
			
  		
        	// All three buttons share this listener, and actionPerformed tells them apart by
        	// action command, which defaults to the button label, so changing a label's text also
        	// means changing the matching string there.
        	enterReportID.addActionListener(this);
        	close.addActionListener(this);
        	insertTermDate.addActionListener(this);
        	
        	
        	
        	reportIDL.setVisible(true);
        	reportIDTF.setVisible(true);
        	enterReportID.setVisible(true);
        	resIDL.setVisible(true);
        	resIDTF.setVisible(true);
        	roomNumL.setVisible(true);
        	roomNumTF.setVisible(true);
        	reportDateL.setVisible(true);
        	reportDateTF.setVisible(true);
        	descriptionL.setVisible(true);
        	descriptionTF.setVisible(true);
        	termDateL.setVisible(true);
        	termDateTF.setVisible(true);
        	insertTermDate.setVisible(true);
        	close.setVisible(true);
        	
        	       	
			this.setTitle("Search for a Maintenance Report");
        	// The frame becomes visible only here, after every component and listener is in place.
        	show();
        }
        
    public void actionPerformed(ActionEvent event) {
        	PreparedStatement statement;
        	String query;
        	ResultSet rs;
        	int result;
        	if (event.getActionCommand().equals("Close")) {
           		this.dispose();
           		
   
        }
        	else if (event.getActionCommand().equals("Search")) {
        		System.out.println("You have pressed the Search button from the SearchMaintReport Window");
				// The form is emptied first, so an ID with no report shows no data of an earlier
				// search.
				resIDTF.setText("");
				roomNumTF.setText("");
				reportDateTF.setText("");
				descriptionTF.setText("");
				try {
					query="Execute View_M_Rep ?";
					statement =	dbconn.prepareStatement(query);
					// The typed ID is bound as parameter 1 rather than joined into the query text.
					statement.setString(1, reportIDTF.getText());
					System.out.println("\n Sending Query: " +
								dbconn.nativeSQL(query) + "\n");
					rs = statement.executeQuery();
					// display must read the rows before the statement is closed on the next line,
					// because closing a JDBC statement also closes its result set.
					display(rs);
					
					statement.close();

					
				}
				catch (SQLException sqlex)
        		{
          	      	// A failed search is only logged to the console, and the cleared detail fields
          	      	// stay empty.
          	      	System.out.println(sqlex.toString() + sqlex.getMessage());
        		}
        		
        		
			
			}
			
			else if (event.getActionCommand().equals("Insert")) {
				
				try {
					// Both values come straight from the form: the ID currently in the search
					// field, which may have been edited since the last search, and the date text
					// exactly as typed.
					query="Execute Work_Done ?, ?";
					statement = dbconn.prepareStatement(query);
					statement.setString(1, reportIDTF.getText());
					statement.setString(2, termDateTF.getText());
					System.out.println("\n Sending Insert: " +
								dbconn.nativeSQL(query) + "\n");
					result = statement.executeUpdate();
					// executeUpdate returns the affected row count, and only exactly 1 counts as
					// success, so 0 (no matching report) or any larger count is just logged with
					// no window shown.
					if(result==1)
						{System.out.println("\n Termination Date Inserted \n");
						// The confirmation window shows itself from its constructor, so no
						// reference to it is kept.
						new TermDateUpdated();
						}
					else
					{System.out.println("\n Insertion failed \n");
					}
					statement.close();
				}
				catch (SQLException sqlex){
					System.out.println(sqlex.toString() + sqlex.getMessage());
					// Unlike a zero row count, an SQLException also opens an error window for the
					// user.
					new InsertErrorWindow();
				}
			}
			
        	

    }
   
   /**
    * Reads only the first row. Column 1 is a record number, where 0 means not found, and columns 2
    * to 5 fill the form. When nothing is found, the fields stay empty.
    */
   public void display(ResultSet rs)
    {
    	
    	try{
    		rs.next();
    		int recordNumber= rs.getInt(1);
    		if(recordNumber!=0){
    		resIDTF.setText(rs.getString(2));
        	roomNumTF.setText(rs.getString(3));
        	// Necessary to erase the timestamp attribute
        	reportDateTF.setText(rs.getString(4).substring(0,10));
        	descriptionTF.setText(rs.getString(5));
    		}else
    		System.out.println("\n No Record Found\n");
    	}
    	catch (SQLException sqlex){
    		// Only a fixed message is printed here, without the exception's own text as
    		// actionPerformed prints it, so the cause of a read error is not shown.
    		System.out.println("\n Error in the Search \n");
    	}
    	
	
    }
    	
    			
}
