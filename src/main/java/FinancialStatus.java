/*
 * Looks up one resident's money figures. After Search, five stored procedures (Rent, Fines,
 * Payments, FPaid and Balance) run in that order on the shared connection, each given the text of
 * the resident ID field. Each result set is handed to its display method, which reads the first
 * row into its own text fields before the statement is closed. Figures from an earlier search are
 * cleared first, and an SQLException stops the chain and opens InsertErrorWindow. Close disposes
 * the window, while Search leaves it open for further lookups.
 */
import java.awt.Color;
import java.awt.Component;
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

public class FinancialStatus extends JFrame implements ActionListener
{
	private JLabel residentIDL;
	private JTextField residentIDTF;
	private JButton enterResID;
	private JLabel rent1L, duePaymentsL,total1L,dueFinesL,total2L;
	private JTextField rent1TF, duePaymentsTF,total1TF,dueFinesTF,total2TF;
	private JLabel rent2L,paidPaymentsL, total3L,paidFinesL, amountPaidL;
	private JTextField rent2TF,total3TF,amountPaidTF;
	private JLabel balanceL;
	private JTextField balanceTF;
	private JButton close;
	/**
	 * Connection supplied by the caller and reused for every search; the window never closes it.
	 */
	private Connection dbconn;
  
  	public FinancialStatus(Connection dbc){
    
    	setSize(550, 370);

    	getContentPane().setBackground(Color.gray);
    	getContentPane().setLayout(null);
    	dbconn=dbc;
	
	//------------Rent & Fines -------------------- 
    	residentIDL 	= new JLabel("Please enter the Resident ID: ");
    	// Starts with the text ResID, which is sent as the ID if the user searches without
    	// changing it.
    	residentIDTF    = new JTextField("ResID",10);
    	enterResID	= new JButton("Search");

	rent1L		= new JLabel("Rent: ");
	duePaymentsL 	= new JLabel("payment(s) of: ");
	total1L		= new JLabel("TOTAL: ");
	dueFinesL	= new JLabel("Fines: ");
	total2L		= new JLabel("TOTAL: ");
	

	// Fields for the first two rows, filled by displayRent and displayFines.
	rent1TF		= new JTextField(3);
	duePaymentsTF   = new JTextField(10);
	total1TF 	= new JTextField(10);
	dueFinesTF 	= new JTextField(10);
	total2TF   	= new JTextField(10);


	//-------------Payments & Balance-----------------
	
	rent2L		= new JLabel("Rent: ");
	// paidPaymentsL and paidFinesL have no field beside them; amountPaidTF on the same row holds
	// the displayFinesPaid result.
	paidPaymentsL 	= new JLabel("payed");
	total3L		= new JLabel("TOTAL: ");
	paidFinesL	= new JLabel("Fines: ");
	amountPaidL	= new JLabel("Amount Paid: ");
	

	// Filled by displayPayments (rent2TF, total3TF), displayFinesPaid (amountPaidTF) and, below,
	// displayBalance.
	rent2TF		= new JTextField(3);
	total3TF   	= new JTextField(10);
	amountPaidTF 	= new JTextField(10);

	balanceL	= new JLabel("BALANCE: ");
	balanceTF	= new JTextField(10);

	// ---------------Close-------------------
	close             = new JButton("Close");
	
	


	// Add to get Contents
    	getContentPane().add(residentIDL);
    	getContentPane().add(residentIDTF);
    	getContentPane().add(enterResID);

	// First Column
	

	getContentPane().add(rent1L);
	getContentPane().add(rent1TF);

	getContentPane().add(duePaymentsL);
	getContentPane().add(duePaymentsTF);

	getContentPane().add(total1L);
	getContentPane().add(total1TF);

	getContentPane().add(dueFinesL);
	getContentPane().add(dueFinesTF);

	getContentPane().add(total2L);
	getContentPane().add(total2TF);

    	

	// Close sits at the bottom; its label is the command actionPerformed checks.
	getContentPane().add(close);


	// Set Bounds
    	residentIDL.setBounds(30,10,170,30);
    	residentIDTF.setBounds(260,10,80,30);
    	enterResID.setBounds(370,10,140,30);
	
	rent1L.setBounds(30,60,80,30);
    	rent1TF.setBounds(90,60,50,30);

   	duePaymentsL.setBounds(150,60,110,30);
    	duePaymentsTF.setBounds(260,60,80,30);

 	total1L.setBounds(370,60,80,30);
    	total1TF.setBounds(430,60,80,30);

	dueFinesL.setBounds(30,100,80,30);
	dueFinesTF.setBounds(90,100,50,30);

	total2L.setBounds(370,100,80,30);
	total2TF.setBounds(430,100,80,30);


	close.setBounds(225,300,90,30);

	//Second Column
	getContentPane().add(rent2L);
    	getContentPane().add(rent2TF);
	getContentPane().add(paidPaymentsL);
	getContentPane().add(total3L);
    	getContentPane().add(total3TF);
	getContentPane().add(paidFinesL);
	getContentPane().add(amountPaidL);
    	getContentPane().add(amountPaidTF);


	rent2L.setBounds(30,150,80,30);
    	rent2TF.setBounds(90,150,50,30);

	paidPaymentsL.setBounds(150,150,80,30);

	total3L.setBounds(370,150,80,30);
    	total3TF.setBounds(430,150,80,30);

	paidFinesL.setBounds(30,190,80,30);

	amountPaidL.setBounds(340,190,80,30);
    	amountPaidTF.setBounds(430,190,80,30);

	//Balance
	getContentPane().add(balanceL);
	getContentPane().add(balanceTF);

	balanceL.setBounds(350,250,80,30);
	balanceTF.setBounds(430,250,80,30);



	
	

    	
    	// add ActionListeners
    	close.addActionListener(this);
    	// Both buttons share this listener and are told apart by their labels.
    	enterResID.addActionListener(this);
    
    
	
	setTitle("Search for a Financial Status");
    	show();
  }
  
    public void actionPerformed(ActionEvent event){

    	// ---------------Close-------------------
    	if (event.getActionCommand().equals("Close")){
      		dispose();
    	}
    	//---------------Search-------------------- 
    	else if (event.getActionCommand().equals("Search")){ 

		String query;
		// Every figure is emptied first, so no figure of an earlier search stays.
		for (Component field : getContentPane().getComponents())
			if (field instanceof JTextField && field != residentIDTF) ((JTextField) field).setText("");

		try{
			// Procedure :Rent
			query = "Execute Rent ?";
			PreparedStatement statement = dbconn.prepareStatement(query);
			// The same unchanged field text is bound to every procedure; no trimming or number
			// check happens here.
			statement.setString(1, residentIDTF.getText());
			System.out.println("\n Sending Query: " + dbconn.nativeSQL(query) +"\n");
	    		ResultSet rs = statement.executeQuery ();
			displayRent (rs);
			// Closing the statement also closes its result set under JDBC, so each display call
			// has to come before the close.
			statement.close();
			// Procedure Fines 
			query = "Execute Fines ?";
			statement = dbconn.prepareStatement(query);
			statement.setString(1, residentIDTF.getText());
			rs = statement.executeQuery ();
			displayFines (rs);
			statement.close();
			// Procedure Payments
			query = "Execute Payments ?";
			statement = dbconn.prepareStatement(query);
			statement.setString(1, residentIDTF.getText());
			rs = statement.executeQuery ();
			displayPayments (rs);
			statement.close();
			// Procedure FPaid
			query = "Execute FPaid ?";
			statement = dbconn.prepareStatement(query);
			statement.setString(1, residentIDTF.getText());
			rs = statement.executeQuery ();
			displayFinesPaid (rs);
			statement.close();
			// Procedure Balance
			query = "Execute Balance ?";
			statement = dbconn.prepareStatement(query);
			statement.setString(1, residentIDTF.getText());
			rs = statement.executeQuery ();
			// Last of the chain; an exception in any earlier procedure means this one never runs.
			displayBalance (rs);
		

			statement.close();

		}
		catch (SQLException sqlex){
			// The error window opens, and the figures not yet filled stay empty.
			System.out.println(sqlex.toString()+sqlex.getMessage());
			new InsertErrorWindow();
		}

	} // End Search
    } // End Action Performed

	
    /**
     * Fills rent, due payments and total from columns 1 to 3 of the first row. With no row,
     * getString throws and the fields stay empty.
     */
    public void displayRent (ResultSet rs) {
      try {
              rs.next(); 
	      	
	      	rent1TF.setText(rs.getString(1));
		duePaymentsTF.setText(rs.getString(2));
		total1TF.setText(rs.getString(3));
      } catch (SQLException sqlex){ 
      		// This message prints for any SQLException while reading, not only for an unknown
      		// resident.
      		System.out.println("\n Resident Number not in Database\n");
      }
    }
	
    /**
     * Fills the fines field and its total from columns 1 and 2 of the first row; with no row,
     * getString throws and both stay empty.
     */
    public void displayFines (ResultSet rs) {
      try {
              rs.next(); 
		dueFinesTF.setText(rs.getString(1));
		total2TF.setText(rs.getString(2));
      } catch (SQLException sqlex){ 
      		System.out.println("\n Resident Number not in Database\n");
      }
    }

    /**
     * Fills the paid rent and its total from columns 1 and 2; an empty result leaves them blank
     * and prints the not-in-database message.
     */
    public void displayPayments (ResultSet rs) {
      try {
              rs.next(); 
		rent2TF.setText(rs.getString(1));
		total3TF.setText(rs.getString(2));
      } catch (SQLException sqlex){ 
      		System.out.println("\n Resident Number not in Database\n");
      }
    }

    /**
     * Fills the amount-paid field from column 1 only; with no row it stays blank.
     */
    public void displayFinesPaid (ResultSet rs) {
      try {
              rs.next(); 
		amountPaidTF.setText(rs.getString(1));
      } catch (SQLException sqlex){ 
      		System.out.println("\n Resident Number not in Database\n");
      }
	}

   /**
    * Shows column 1 of the Balance result. With no row, the balance stays empty.
    */
   public void displayBalance (ResultSet rs) {
      try {
              rs.next(); 
		balanceTF.setText(rs.getString(1));
       } catch (SQLException sqlex){ 
      		System.out.println("\n Resident Number not in Database\n");
      }
      
  }

	
} // End Class
