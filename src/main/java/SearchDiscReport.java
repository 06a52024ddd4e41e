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

/**
 * Looks up one discipline report by the ID in reportIDTF through the View_Dis procedure. It shows
 * the report's resident, fine, description and action.
 */
public class SearchDiscReport extends JFrame implements ActionListener
{
  private JLabel                  reportIDL;
  private JTextField              reportIDTF;
  private JButton                 enterReportID;

  private JLabel                  resIDL;
  private JLabel                  fineL;
  private JLabel                  descriptionL;
  private JLabel                  actionL;

  private JTextField              resIDTF;
  private JTextField              fineTF;
  private JTextField              descriptionTF;
  private JTextField              actionTF;

  private JButton                 close;
  private Connection              dbconn;

  public SearchDiscReport(Connection dbc)
  {
    setSize(505,265);

    getContentPane().setBackground(Color.gray);
    getContentPane().setLayout(null);

    dbconn = dbc;
	
    reportIDL = new JLabel("Please enter the Report ID Number: ");
    // The field starts with the placeholder "ReportID", which is sent as is if the user searches
    // without editing it.
    reportIDTF = new JTextField("ReportID", 10);
    enterReportID = new JButton("Search");
    resIDL = new JLabel("Resident ID: ");
    fineL = new JLabel("Fine: ");
    descriptionL = new JLabel("Description: ");
    actionL = new JLabel("Action: ");
    resIDTF = new JTextField(10);
    fineTF = new JTextField(10);
    // The column counts only set preferred widths. Under the null layout, setBounds below fixes
    // each field at 320 pixels.
    descriptionTF = new JTextField(100);
    actionTF = new JTextField(100);
    close = new JButton("Close");
    
    getContentPane().add(reportIDL);
    getContentPane().add(reportIDTF);
    getContentPane().add(enterReportID);
    
    getContentPane().add(resIDL);
    getContentPane().add(resIDTF);
    getContentPane().add(fineL);
    getContentPane().add(fineTF);
    getContentPane().add(descriptionL);
    getContentPane().add(descriptionTF);
    getContentPane().add(actionL);
    getContentPane().add(actionTF);
    getContentPane().add(close);

    reportIDL.setBounds(30,10,230,30);
    reportIDTF.setBounds(270,10,80,30);
    enterReportID.setBounds(370,10,80,30);

    resIDL.setBounds(30,60,100,30);
    resIDTF.setBounds(130,60,80,30);
    fineL.setBounds(270,60,80,30);
    fineTF.setBounds(370,60,80,30);

    descriptionL.setBounds(30,100,100,30);
    descriptionTF.setBounds(130,100,320,30);

    actionL.setBounds(30,140,80,30);
    actionTF.setBounds(130,140,320,30);    

    close.setBounds(200,190,100,30);

    enterReportID.addActionListener(this);
    close.addActionListener(this);

    reportIDL.setVisible(true);
    reportIDTF.setVisible(true);
    enterReportID.setVisible(true);
    
    resIDL.setVisible(true);
    resIDTF.setVisible(true);
    fineL.setVisible(true);
    fineTF.setVisible(true);

    descriptionL.setVisible(true);
    descriptionTF.setVisible(true);

    actionL.setVisible(true);
    actionTF.setVisible(true);

    close.setVisible(true);

    setTitle("Search for a Discipline Report");
    show();

  }

  public void actionPerformed(ActionEvent event)
  {
    // Close and Search are the only commands handled. Anything else is ignored.
    if (event.getActionCommand().equals("Close"))
    {
    this.dispose();
    }
    else if (event.getActionCommand().equals("Search"))
    {
    System.out.println("You have pressed the Search button from the SearchDiscReport Window");
    // The form is emptied first, so an ID with no report shows no data of an earlier search.
    resIDTF.setText("");
    fineTF.setText("");
    descriptionTF.setText("");
    actionTF.setText("");

    try
    {
        // the report ID is bound as a parameter rather than spliced into the SQL
        String query = "Execute View_Dis ?";
        System.out.println("\n Sending Query: " + dbconn.nativeSQL(query) + "\n");

        PreparedStatement statement = dbconn.prepareStatement(query);
        statement.setString(1, reportIDTF.getText());
        ResultSet rs = statement.executeQuery();

        display(rs);
        statement.close();
    } 
    catch (SQLException sqlex)
    {
        System.out.println(sqlex.toString() + sqlex.getMessage());
    }
    }
  }

  /**
   * Reads the first row only. A non-zero column 1 means a report was found. A 0 logs "No Record
   * Found" and leaves the fields empty. An empty result makes getInt throw, which is logged
   * the same way as any other SQL error.
   */
  public void display(ResultSet rs)
  {
    try
    {
            rs.next();
        int recordNumber = rs.getInt(1);
        if (recordNumber != 0)
        {
        resIDTF.setText(rs.getString(2));
        // Column 3 is the fine code; its first two characters are shown as the fine's amount. A
        // null or shorter value throws a runtime exception that the SQLException handler does not
        // catch.
        fineTF.setText(translateFine(rs.getString(3).substring(0,2)));
        descriptionTF.setText(rs.getString(4));
        actionTF.setText(rs.getString(5));

        } else
        {
        System.out.println("\n No Record Found\n");
      
        }
    } catch (SQLException sqlex)
    {
        System.out.println("\n Error in the Search \n");
    }
  }

  /**
   * Maps a fine code to an amount as text. Calling equals on the literal means a null code does
   * not throw. Null and any code other than F1 to F4 all give "500".
   */
  public String translateFine(String fineCode)
  {
    String fineAmount;

    if("F1".equals(fineCode))
    fineAmount = "0";
    else if ("F2".equals(fineCode))
    fineAmount = "50";
    else if ("F3".equals(fineCode))
    fineAmount = "100";
    else if ("F4".equals(fineCode))
    fineAmount = "200";
    else
    fineAmount = "500";
    return fineAmount;
  }

}
