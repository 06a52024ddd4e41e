/*
 * Builds the program's main menu, a frame of ten stacked buttons, and routes each click by the
 * button's label. Login constructs an AuthenticationWindow and needs no database. Every data
 * button passes the shared static connection to a new window, or shows a ConnectionErrorWindow
 * while no connection is open, and any other command disposes the frame. The static fields hold
 * the connection settings, the open connection and a flag that setConnection raises once
 * DriverManager returns a connection, so setConnection must succeed before any data window can
 * open.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;

class Interface extends JFrame implements ActionListener
{
    /**
     * Credentials read by setConnection when it opens the connection, so a change takes effect
     * only on the next call to setConnection.
     */
    public static String            user                    = "";
    public static String            password                = "";
    /**
     * ODBC data source URL for the JDBC-ODBC bridge driver that setConnection loads.
     */
    public static String            url                     = "jdbc:odbc:sample";
    /**
     * Connection handed to every data window; nothing in this class closes it.
     */
    public static Connection        dbconn;
    
    /**
     * Raised by setConnection only after getConnection returns, and nothing here sets it back to
     * false, so one success lets every data button open its window.
     */
    public static boolean connectionEstablished = false;

    private JButton                 login                   = new JButton("Login");
    private JButton                 residents               = new JButton("View all Residents");
    private JButton                 resident                = new JButton("Resident Info");
    private JButton                 parking;
    private JButton                 financial               = new JButton("Financial Status");
    private JButton                 addMaintReport;
    private JButton                 maintReport;
    private JButton                 addDiscReport;
    private JButton                 discReport;
    private JButton                 close;
    
    public Interface()
    {
    parking = new JButton("Parking Info");
    addMaintReport = new JButton("Add Maintenance Report");
    maintReport = new JButton("Maintenance Report");
    addDiscReport = new JButton("Add Discipline Report");
    discReport = new JButton("Discipline Report");
    close = new JButton("Close Program");
    setSize(300,480);

    // With the null layout each button is placed by the setBounds calls below. All are 200 by 40
    // pixels at x 50, stacked 40 pixels apart from y 25, so the tenth spans y 385 to 425 inside
    // the 480-pixel frame.
    this.getContentPane().setLayout(null);
    this.getContentPane().add(login);
    this.getContentPane().add(residents);
    this.getContentPane().add(resident);
    this.getContentPane().add(financial);
    this.getContentPane().add(parking);
    this.getContentPane().add(addMaintReport);
    this.getContentPane().add(maintReport);
    this.getContentPane().add(addDiscReport);
    this.getContentPane().add(discReport);
    this.getContentPane().add(close);

    login.setBounds(50,25,200,40);
    residents.setBounds(50,65,200,40);
    resident.setBounds(50,105,200,40);
    financial.setBounds(50,145,200,40);
    parking.setBounds(50,185,200,40);
    addMaintReport.setBounds(50,225,200,40);
    maintReport.setBounds(50,265,200,40);
    addDiscReport.setBounds(50,305,200,40);
    discReport.setBounds(50,345,200,40);
    close.setBounds(50,385,200,40);

    login.setVisible(true);
    residents.setVisible(true);
    resident.setVisible(true);
    financial.setVisible(true);
    parking.setVisible(true);
    addMaintReport.setVisible(true);
    maintReport.setVisible(true);
    addDiscReport.setVisible(true);
    discReport.setVisible(true);
    close.setVisible(true);

    // All buttons share this frame as listener, and actionPerformed tells them apart by their
    // label text.
    login.addActionListener(this);
    residents.addActionListener(this);
    resident.addActionListener(this);
    financial.addActionListener(this);
    parking.addActionListener(this);
    addMaintReport.addActionListener(this);
    maintReport.addActionListener(this);
    addDiscReport.addActionListener(this);
    discReport.addActionListener(this);
    close.addActionListener(this);
    // The window's close box does not dispose the frame; the listener below ends the whole program
    // instead.
    this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    addWindowListener( new WindowAdapter() { public void windowClosing(WindowEvent e) { System.exit(0); } });
    setTitle("Castilian ITS");
    this.setVisible(true);
    }

    /**
     * Branches compare the action command, which for these buttons is their label, so renaming a
     * button needs the matching string here changed too.
     */
    public void actionPerformed(ActionEvent event)
    {
    if (event.getActionCommand().equals("Login"))
    {
        System.out.println("You have pressed the Login button");
        new AuthenticationWindow();
    } else if (event.getActionCommand().equals("Resident Info"))
    {
        System.out.println("You have pressed the Resident Info button");
        // Each data branch checks the flag, not the connection itself, before handing dbconn to
        // the new window.
        if (connectionEstablished)
            new ResidentInfo(dbconn);
        else
            displayErrorMessage();
    } else if (event.getActionCommand().equals("Financial Status"))
    {
        System.out.println("You have pressed the Financial Status button");
        if (connectionEstablished)
            new FinancialStatus(dbconn);
        else
            displayErrorMessage();
    } else if (event.getActionCommand().equals("Parking Info"))
    {
        System.out.println("You have pressed the Parking Info button");
        if (connectionEstablished)
            new ParkingInfo(dbconn);
        else
            displayErrorMessage();
    } else if (event.getActionCommand().equals("Add Maintenance Report"))
    {
        System.out.println("You have pressed the Add Maintenance Report button");
        if (connectionEstablished)
            new AddMaintReport(dbconn);
        else
            displayErrorMessage();
    } else if (event.getActionCommand().equals("Maintenance Report"))
    {
        System.out.println("You have pressed the Maintenance Report button");
        if (connectionEstablished)
            new SearchMaintReport(dbconn);
        else
            displayErrorMessage();
    } else if (event.getActionCommand().equals("Add Discipline Report"))
    {
        System.out.println("You have pressed the Add Discipline Report button");
        if (connectionEstablished)
            new AddDiscReport(dbconn);
        else
            displayErrorMessage();
    } else if (event.getActionCommand().equals("Discipline Report"))
    {
        System.out.println("You have pressed the Discipline Report button");
        if (connectionEstablished)
            new SearchDiscReport(dbconn);
        else
            displayErrorMessage();
    } else if (event.getActionCommand().equals("View all Residents"))
    {
        System.out.println("You have pressed the View All Residents button");
        if (connectionEstablished)
            new ViewResidents(dbconn);
        else
            displayErrorMessage();
    }
    else
    {
        // Reached by Close Program, the only label not matched above, and closes just this frame.
        this.dispose();
    }
    }

    /**
     * Loads the bridge driver, then opens the connection from url, user and password. Each failure
     * is only printed to standard error. A missing driver class does not stop the connection
     * attempt, and a failed connection leaves dbconn and the flag as they were.
     */
    public static void setConnection()
    {
    try
    {
        Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
    }
    catch (ClassNotFoundException e)
    {
        System.err.println("ClassNotFoundException: ");
        System.err.println(e.getMessage());
    }
    try
    {
        dbconn = DriverManager.getConnection(url, user, password);
        System.out.println("Connection established\n");
        // Set after the assignment above, so the flag is true only when dbconn holds a connection
        // that was returned.
        connectionEstablished = true;
    }
    catch (SQLException ex)
    {
        System.err.println("SQL exception: ");
        System.err.println(ex.getMessage());
    }
    }

    /**
     * Called by every data branch of actionPerformed when no connection is open.
     */
    public void displayErrorMessage()
    {
    new ConnectionErrorWindow();
    }
}
