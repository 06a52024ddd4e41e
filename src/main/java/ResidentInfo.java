/*
 * Shows one resident's record and emergency contact in a grid of read-out fields. The Search
 * button clears every field except the ID field. It then runs three stored procedures on the
 * shared connection with the typed ID and hands each result to a display method that fills its
 * part of the form from the first row. The lookups run in order on the event thread, and each
 * statement is closed after its display method has read the result. Close disposes the window.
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

/**
 * Each label is paired with the text field of the same stem, and fields whose names start with c
 * hold the emergency contact shown under the second heading.
 */
public class ResidentInfo extends JFrame implements ActionListener
{
    /**
     * Connection supplied by the caller; it is used for every search and never closed here.
     */
    private Connection              dbconn;

    private JLabel                  resIDL;
    private JTextField              resIDTF;
    private JButton                 enterResID;
    private JButton                 close;

    private JLabel                  resInfoL;
    private JLabel                  cInfoL;
    
    private JLabel                  firstNameL;
    private JLabel                  lastNameL;
    private JLabel                  dobL;
    private JLabel                  roomNumL;
    private JLabel                  emailL;
    private JLabel                  phoneNumL;
    private JLabel                  mailboxL;
    private JLabel                  discRepNumL;
    private JLabel                  carL;

    private JLabel                  cRelationL;
    private JLabel                  cFirstNameL;
    private JLabel                  cLastNameL;
    private JLabel                  cStreetL;
    private JLabel                  cCityL;
    private JLabel                  cStateL;
    private JLabel                  cZipL;
    private JLabel                  cPhoneNumL;
    private JLabel                  cEmailL;
    
    private JTextField              firstNameTF;
    private JTextField              lastNameTF;
    private JTextField              dobTF;
    private JTextField              roomNumTF;
    private JTextField              emailTF;
    private JTextField              phoneNumTF;
    private JTextField              mailboxTF;
    private JTextField              discRepNumTF;
    private JTextField              carTF;

    private JTextField              cRelationTF;
    private JTextField              cFirstNameTF;
    private JTextField              cLastNameTF;
    private JTextField              cStreetTF;
    private JTextField              cCityTF;
    private JTextField              cStateTF;
    private JTextField              cZipTF;
    private JTextField              cPhoneNumTF;
    private JTextField              cEmailTF;


    /**
     * Builds the fixed 720 by 520 form, and nothing is queried until Search is pressed.
     */
    public ResidentInfo(Connection dbc)
    {
    dbconn = dbc;

    setSize(720,520);

    getContentPane().setBackground(Color.gray);
    getContentPane().setLayout(null);

    resIDL = new JLabel("Please enter the Resident ID Number: ");
    // Starts with the placeholder text ResID. Whatever the field holds on Search, including that
    // text, is sent as the procedure argument.
    resIDTF = new JTextField("ResID",4);
    enterResID = new JButton("Search");
    close = new JButton("Close");

    resInfoL = new JLabel("Resident Information");
    cInfoL = new JLabel("Emergency Contact Information");
 
    firstNameL = new JLabel("First Name: ");
    lastNameL = new JLabel("Last Name: ");
    roomNumL = new JLabel("Room Number: ");
    emailL = new JLabel("EMail: ");
    phoneNumL = new JLabel("Phone Number: ");
    dobL = new JLabel("Date of Birth: ");
    mailboxL = new JLabel("Mailbox: ");
    discRepNumL = new JLabel("Discipline Reports: ");  
    carL = new JLabel("Car: ");
    
    cRelationL = new JLabel("Relationship: ");
    cFirstNameL = new JLabel("First Name: ");
    cLastNameL = new JLabel ("Last Name: ");
    cStreetL = new JLabel("Street: ");
    cCityL = new JLabel("City: ");
    cStateL = new JLabel("State: ");
    cZipL = new JLabel("Zip: ");
    cPhoneNumL = new JLabel("Phone Number: ");
    cEmailL = new JLabel("EMail: "); 
 
    // The column counts only set preferred sizes. Under the null layout every field is drawn at
    // its setBounds size, 80 pixels wide.
    firstNameTF = new JTextField(20);
    lastNameTF = new JTextField(20);
    roomNumTF = new JTextField(10);
    emailTF = new JTextField(20);
    phoneNumTF = new JTextField(15);
    dobTF = new JTextField(10);
    mailboxTF = new JTextField(10);
    discRepNumTF = new JTextField(3);  
    carTF = new JTextField(4);

    cRelationTF = new JTextField(10);
    cFirstNameTF = new JTextField(20);
    cLastNameTF = new JTextField(20);
    cStreetTF = new JTextField(20);
    cCityTF = new JTextField(20);
    cStateTF = new JTextField(20);
    cZipTF = new JTextField(6);
    cPhoneNumTF = new JTextField(15);
    cEmailTF = new JTextField(20);
    
    getContentPane().add(resIDL);
    getContentPane().add(resIDTF);
    getContentPane().add(enterResID);
    getContentPane().add(close);

    getContentPane().add(resInfoL);
    getContentPane().add(cInfoL);

    getContentPane().add(firstNameL);
    getContentPane().add(firstNameTF);
    getContentPane().add(lastNameL);
    getContentPane().add(lastNameTF);
    getContentPane().add(roomNumL);
    getContentPane().add(roomNumTF);
    getContentPane().add(emailL);
    getContentPane().add(emailTF);
    getContentPane().add(phoneNumL);
    getContentPane().add(phoneNumTF);
    getContentPane().add(dobL);
    getContentPane().add(dobTF);
    getContentPane().add(mailboxL);
    getContentPane().add(mailboxTF);
    getContentPane().add(discRepNumL);
    getContentPane().add(discRepNumTF);
    getContentPane().add(carL);
    getContentPane().add(carTF);
 
    getContentPane().add(cRelationL);
    getContentPane().add(cRelationTF);
    getContentPane().add(cFirstNameL);
    getContentPane().add(cFirstNameTF);
    getContentPane().add(cLastNameL);
    getContentPane().add(cLastNameTF);
    getContentPane().add(cStreetL);
    getContentPane().add(cStreetTF);
    getContentPane().add(cCityL);
    getContentPane().add(cCityTF);
    getContentPane().add(cStateL);
    getContentPane().add(cStateTF);
    getContentPane().add(cZipL);
    getContentPane().add(cZipTF);
    getContentPane().add(cPhoneNumL);
    getContentPane().add(cPhoneNumTF);
    getContentPane().add(cEmailL);
    getContentPane().add(cEmailTF);

    // The search line is at the top. The two sections below put three label and field pairs per
    // row, with labels at x 30, 230 and 440 and fields at 130, 330 and 570, and rows 40 pixels
    // apart.
    resIDL.setBounds(30,10,230,30);
    resIDTF.setBounds(270,10,80,30);
    enterResID.setBounds(380,10,100,30);    
    close.setBounds(320,440,100,30);

    resInfoL.setBounds(30,70,150,30);

    firstNameL.setBounds(30,110,100,30);
    firstNameTF.setBounds(130,110,80,30);
    lastNameL.setBounds(230,110,100,30);
    lastNameTF.setBounds(330,110,80,30);
    roomNumL.setBounds(440,110,120,30);
    roomNumTF.setBounds(570,110,80,30);
    dobL.setBounds(30,150,100,30);
    dobTF.setBounds(130,150,80,30);
    phoneNumL.setBounds(230,150,100,30);
    phoneNumTF.setBounds(330,150,80,30);
    mailboxL.setBounds(440,150,120,30);
    mailboxTF.setBounds(570,150,80,30);
    emailL.setBounds(30,190,100,30);
    emailTF.setBounds(130,190,80,30);
    carL.setBounds(230,190,80,30);
    carTF.setBounds(330,190,80,30);
    discRepNumL.setBounds(440,190,120,30);
    discRepNumTF.setBounds(570,190,80,30);

    cInfoL.setBounds(30,250,200,30);

    cFirstNameL.setBounds(30,290,100,30);
    cFirstNameTF.setBounds(130,290,80,30);
    cLastNameL.setBounds(230,290,100,30);
    cLastNameTF.setBounds(330,290,80,30);
    cRelationL.setBounds(440,290,120,30);
    cRelationTF.setBounds(570,290,80,30);

    cStreetL.setBounds(30,330,100,30);
    cStreetTF.setBounds(130,330,80,30);
    cCityL.setBounds(230,330,100,30);
    cCityTF.setBounds(330,330,80,30);
    cStateL.setBounds(440,330,120,30);
    cStateTF.setBounds(570,330,80,30);

    cZipL.setBounds(30,370,100,30);
    cZipTF.setBounds(130,370,80,30);
    cPhoneNumL.setBounds(230,370,100,30);
    cPhoneNumTF.setBounds(330,370,80,30);
    cEmailL.setBounds(440,370,120,30);
    cEmailTF.setBounds(570,370,80,30);


    enterResID.addActionListener(this);
    close.addActionListener(this);

    resIDL.setVisible(true);
    resIDTF.setVisible(true);
    enterResID.setVisible(true);
    
    resInfoL.setVisible(true);
 
    firstNameL.setVisible(true);
    firstNameTF.setVisible(true);
    lastNameL.setVisible(true);
    lastNameTF.setVisible(true);
    roomNumL.setVisible(true);
    roomNumTF.setVisible(true);
    dobL.setVisible(true);
    dobTF.setVisible(true);
    phoneNumL.setVisible(true);
    phoneNumTF.setVisible(true);
    mailboxL.setVisible(true);
    mailboxTF.setVisible(true);
    emailL.setVisible(true);
    emailTF.setVisible(true);
    carL.setVisible(true);
    carTF.setVisible(true);
    discRepNumL.setVisible(true);
    discRepNumTF.setVisible(true);

    cInfoL.setVisible(true);

    setTitle("Search for a Resident");
    show();
  
}

/**
 * Search runs the lookups. Any other command, which here can only come from Close, disposes the
 * window.
 */
public void actionPerformed(ActionEvent event)
{
    if (event.getActionCommand().equals("Search"))
    {
    System.out.println("You have pressed the Search button from the ResidentInfo window");
    // Every field is emptied first, so an ID with no record or a failed lookup shows no data of an
    // earlier search.
    for (Component field : getContentPane().getComponents())
        if (field instanceof JTextField && field != resIDTF) ((JTextField) field).setText("");

    try
    {
        // the resident ID is bound as a parameter rather than spliced into the SQL
        String query = "Execute Resident_Files ?";
        // nativeSQL returns the driver's native form of the call, printed for tracing only.
        System.out.println("\n Sending Query: " + dbconn.nativeSQL(query) + "\n");

        PreparedStatement statement = dbconn.prepareStatement(query);
        // The ID goes to the procedure as text, exactly as typed.
        statement.setString(1, resIDTF.getText());
        ResultSet rs = statement.executeQuery();

        // The result is read before the statement is closed, since under JDBC closing a statement
        // also closes its ResultSet.
        displayResident(rs);
        statement.close();
        
        // All three lookups share one try block. An SQLException in an earlier lookup skips the
        // later ones and leaves their fields empty.
        query = "Execute Discipline_Reps ?";
        // The statement variable is reused, and each earlier statement is closed before it is
        // replaced.
        statement = dbconn.prepareStatement(query);
        statement.setString(1, resIDTF.getText());
        rs = statement.executeQuery();
        displayDisciplineReports(rs);
        statement.close();
        
        query = "Execute Car1 ?";
        statement = dbconn.prepareStatement(query);
        statement.setString(1, resIDTF.getText());
        rs = statement.executeQuery();
        displayCar(rs);
        
        // Closed after displayCar has read the result; this is the last of the three statements.
        statement.close();
    } 
    catch (SQLException sqlex)
    {
        // Logs the error only. Fields filled by lookups that already ran keep their values.
        System.out.println(sqlex.toString() + sqlex.getMessage());
    }
    }
    else
    {
    this.dispose();
    }
}

/**
 * Reads the first row only. Column 1 is a record number, and 0 means no record. Columns 2 to 17
 * map to the fields in the order below, with the contact's names (9, 10) coming before the
 * relationship (11). An empty result makes getInt throw, which is logged, and the fields stay
 * empty.
 */
public void displayResident(ResultSet rs)
{
    try
    {
    rs.next();
    int recordNumber = rs.getInt(1);
    if (recordNumber != 0)
    {
        firstNameTF.setText(rs.getString(2));
        lastNameTF.setText(rs.getString(3));
        roomNumTF.setText(rs.getString(4));
        // Only the first ten characters of column 5 are shown. A null or shorter value throws a
        // runtime exception that the SQLException handler does not catch. This leaves the contact
        // fields empty, and the exception also escapes actionPerformed, so the remaining lookups
        // do not run.
        dobTF.setText(rs.getString(5).substring(0,10));
        phoneNumTF.setText(rs.getString(6));
        mailboxTF.setText(rs.getString(7));
        emailTF.setText(rs.getString(8));
        
        cFirstNameTF.setText(rs.getString(9));
        cLastNameTF.setText(rs.getString(10));
        cRelationTF.setText(rs.getString(11));
        cStreetTF.setText(rs.getString(12));
        cCityTF.setText(rs.getString(13));
        cStateTF.setText(rs.getString(14));
        cZipTF.setText(rs.getString(15));
        cPhoneNumTF.setText(rs.getString(16));
        cEmailTF.setText(rs.getString(17));
    } 
    else
    {
        System.out.println("\n No Record Found\n");
    
    }
    }
    catch (SQLException sqlex)
    {
    // Any SQL error while reading, not only a missing ID, is logged with this message.
    System.out.println("\n Resident Number not in Database\n");
    }
}

/**
 * Shows column 1 of the first row as returned. An empty result is logged, and the field stays
 * empty.
 */
public void displayDisciplineReports(ResultSet rs)
{
    try
    {
    rs.next();
    
	// A null column value passed to setText leaves the field empty.
	discRepNumTF.setText(rs.getString(1));
  
    } catch (SQLException sqlex)
    {
    System.out.println("\n Resident Number not in Database\n");
    }
}

/**
 * Column 1 of the first row selects the text: only the value 1 shows Yes, and any other number,
 * including 0 or 2, shows No. An SQL NULL reads as 0 through getInt and so also shows No. An empty
 * result throws, is logged, and leaves the field empty as cleared by the search.
 */
public void displayCar(ResultSet rs)
{
    try
    {
    rs.next();
    
    if(rs.getInt(1) == 1)
   		carTF.setText("Yes");
    else
    	carTF.setText("No");
    
  
    } catch (SQLException sqlex)
    {
    System.out.println("\n Resident Number not in Database\n");
    }
}

}
