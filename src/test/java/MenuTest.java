/*
 * Checks the main menu end to end through WindowTest's helpers. It covers the set and order of the
 * menu's buttons, login with a right and a wrong password, and the connection-error gate on every
 * data button before login. It also covers the two table windows and Close Program. Tests that
 * need an unconnected program first reset Interface.connectionEstablished, because that field is
 * static and keeps its value from one test to the next. Table contents are compared as text lines
 * built by rowsOf.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.Test;

/** The menu, the login, the connection gate and the two table windows. */
public class MenuTest extends WindowTest
{
    @Test
    public void startOpensTheMenuWithItsTenButtons()
    {
    JFrame menu = start();
    List<String> labels = new ArrayList<String>();
    for (java.awt.Component c : menu.getContentPane().getComponents())
        labels.add(((JButton) c).getText());
    assertEquals(List.of("Login", "View all Residents", "Resident Info", "Financial Status", "Parking Info",
                         "Add Maintenance Report", "Maintenance Report", "Add Discipline Report",
                         "Discipline Report", "Close Program"), labels);
    }

    @Test
    public void loginWithTheRightPasswordConnectsAndOpensTheDataWindows()
    {
    JFrame window = open("Resident Info", "Search for a Resident");
    assertTrue(console.toString().contains("Connection established"));
    assertTrue(Interface.connectionEstablished);
    // find skips frames that are no longer displayable, so a good login must have disposed the
    // authentication window.
    assertNull(find("Authentication Window"));
    assertTrue(window.isVisible());
    }

    @Test
    public void loginWithAWrongPasswordPrintsTheErrorAndStaysUnconnected()
    {
    Interface.connectionEstablished = false;
    start();
    login(USER, PASSWORD + "-wrong");
    assertTrue(console.toString().contains("SQL exception"));
    assertTrue(console.toString().contains("Access denied"));
    assertFalse(Interface.connectionEstablished);
    // Financial Status needs a connection, so after the failed login its search window must not
    // open.
    click(window("Castilian ITS"), "Financial Status");
    assertNull(find("Search for a Financial Status"));
    }

    @Test
    public void dataButtonBeforeLoginOpensTheConnectionErrorUntilAccepted()
    {
    Interface.connectionEstablished = false;
    JFrame menu = start();
    for (String button : new String[] { "View all Residents", "Resident Info", "Financial Status", "Parking Info",
                                        "Add Maintenance Report", "Maintenance Report", "Add Discipline Report",
                                        "Discipline Report" })
    {
        // Each data button must open the connection error; accepting it must close it, and the
        // button name labels the assertion so a failure tells which one.
        click(menu, button);
        click(window("Error in Connection"), "Accept");
        assertNull(button, find("Error in Connection"));
    }
    }

    @Test
    public void viewAllResidentsListsEveryResident() throws Exception
    {
    start();
    login(USER, PASSWORD);
    // Removing first clears rows left by an earlier run, so the inserts cannot clash on these IDs.
    removeResidents(9101, 9102);
    addResident(9101, "Ana", "Ruiz", "204B");
    addResident(9102, "Luis", "Vega", "310");
    click(window("Castilian ITS"), "View all Residents");
    JFrame window = window("View All Residents");
    JTable table = component(window, JTable.class, null);
    assertTrue(table.getColumnCount() >= 6);
    // contains matches a prefix of the row line, so only ID, names, room and the fixed birth date
    // that addResident inserts are checked; the later columns are not.
    assertTrue(rowsOf(table).contains("9101 Ana Ruiz 204B 2004-03-15"));
    assertTrue(rowsOf(table).contains("9102 Luis Vega 310 2004-03-15"));
    // Checks that the table cannot be edited.
    assertFalse(table.isCellEditable(0, 1));
    click(window, "Close");
    assertNull(find("View All Residents"));
    }

    @Test
    public void parkingInfoListsEveryParkingAssignment() throws Exception
    {
    start();
    login(USER, PASSWORD);
    removeResidents(9103);
    addResident(9103, "Eva", "Soto", "118");
    sql("INSERT INTO CARS VALUES ('CAS9103', 9103, 'Honda', 'Civic', 'Blue', 'North', 14)");
    click(window("Castilian ITS"), "Parking Info");
    JTable table = component(window("View All Parking Assignments"), JTable.class, null);
    assertTrue(table.getColumnCount() >= 7);
    // The expected text follows QueryTableModel2's select order: lot, space, plate, make, model,
    // color, ResID, first and last name; the room column after it is left unmatched.
    assertTrue(rowsOf(table).contains("North 14 CAS9103 Honda Civic Blue 9103 Eva Soto"));
    }

    @Test
    public void closeProgramDisposesTheMenu()
    {
    JFrame menu = start();
    click(menu, "Close Program");
    // dispose makes the frame non-displayable, which tells Close Program apart from merely hiding
    // the menu.
    assertFalse(menu.isDisplayable());
    }

    private static String rowsOf(JTable table)
    {
    StringBuilder rows = new StringBuilder();
    for (int r = 0; r < table.getRowCount(); r++)
    {
        for (int c = 0; c < table.getColumnCount(); c++)
            rows.append(c == 0 ? "" : " ").append(table.getValueAt(r, c));
        rows.append('\n');
    }
    return rows.toString();
    }
}
