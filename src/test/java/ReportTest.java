/*
 * Exercises the four report windows through the menu, after a fresh login with one test resident
 * created in @Before. Maintenance reports are added through their window, and the number shown in
 * the success window is used to query the stored row. Discipline reports are checked in both
 * directions between the fine amount chosen or shown and the stored fine code. Bad input must open
 * the insertion error and store nothing, and looking up an unknown number must leave the form
 * fields empty.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Test;

/** Adding and looking up maintenance and discipline reports. */
public class ReportTest extends WindowTest
{
    /**
     * Fine amounts in fine-code order: index i pairs with code "F" + (i + 1), so "0" is F1 and
     * "500" is F5.
     */
    private static final String[] AMOUNTS = { "0", "50", "100", "200", "500" };

    @Before
    public void loginWithAResident() throws Exception
    {
    start();
    login(USER, PASSWORD);
    // Removing before adding frees the ID and deletes reports left by earlier runs, which later
    // queries filtered on ResID 9301 rely on.
    removeResidents(9301);
    addResident(9301, "Ana", "Ruiz", "204B");
    }

    @Test
    public void addMaintenanceReportShowsTheNewNumberOfEachReport() throws Exception
    {
    String first = addMaintReport("9301", "204B", "2026-12-01", "Leaking sink");
    String second = addMaintReport("9301", "204B", "2026-12-02", "Broken window");
    // Each add must be given its own report number.
    assertNotEquals(first, second);
    assertEquals("Leaking sink", value("SELECT Description FROM MAINTENANCE_REPORTS WHERE ReportID = ?", first));
    assertEquals("Broken window", value("SELECT Description FROM MAINTENANCE_REPORTS WHERE ReportID = ?", second));
    }

    @Test
    public void addMaintenanceReportWithBadInputOpensTheInsertionError() throws Exception
    {
    // Two bad inputs: an empty resident ID, and a date that cannot be parsed. Each pass opens a
    // fresh window from the menu.
    for (String[] input : new String[][] { { "", "2026-12-01" }, { "9301", "yesterday" } })
    {
        JFrame window = openFromMenu("Add Maintenance Report", "Add a Maintenance Report");
        type(window, "resIDTF", input[0]);
        type(window, "reportDateTF", input[1]);
        click(window, "Add Report");
        click(window("Error in Insertion"), "Accept");
        assertNull(find("Succesful Report Added"));
    }
    // value returns null when the query finds no row, so this proves neither rejected attempt
    // stored a report.
    assertNull(value("SELECT ReportID FROM MAINTENANCE_REPORTS WHERE ResID = 9301"));
    }

    @Test
    public void maintenanceReportSearchFillsTheReportAndStoresItsTerminationDate() throws Exception
    {
    String number = addMaintReport("9301", "204B", "2026-12-01", "Leaking sink");
    JFrame window = openFromMenu("Maintenance Report", "Search for a Maintenance Report");
    type(window, "reportIDTF", number);
    click(window, "Search");
    assertEquals("9301", text(window, "resIDTF"));
    assertEquals("204B", text(window, "roomNumTF"));
    assertEquals("2026-12-01", text(window, "reportDateTF"));
    assertEquals("Leaking sink", text(window, "descriptionTF"));

    type(window, "termDateTF", "2026-12-05");
    click(window, "Insert");
    click(window("Termination Date Added"), "Accept");
    assertEquals("2026-12-05", value("SELECT TerminationDate FROM MAINTENANCE_REPORTS WHERE ReportID = ?", number));

    // With an unknown report number, the program must print its failure message and show no
    // confirmation.
    type(window, "reportIDTF", "999999");
    click(window, "Insert");
    assertTrue(console.toString().contains("Insertion failed"));
    assertNull(find("Termination Date Added"));
    // Then an unparseable date must open the insertion error instead.
    type(window, "termDateTF", "soon");
    click(window, "Insert");
    click(window("Error in Insertion"), "Accept");
    // Searching the unknown number must clear the fields that the earlier search filled.
    click(window, "Search");
    assertEquals("", text(window, "resIDTF"));
    assertEquals("", text(window, "descriptionTF"));
    }

    @Test
    public void addDisciplineReportStoresTheFineCodeOfTheAmountChosen() throws Exception
    {
    for (int i = 0; i < AMOUNTS.length; i++)
    {
        JFrame window = openFromMenu("Add Discipline Report", "Add Discipline Report");
        type(window, "resIDTF", "9301");
        // fineCB is a combo box, not a text field, so it is fetched through member and set by item
        // rather than typed into.
        this.<JComboBox<?>>member(window, "fineCB").setSelectedItem(AMOUNTS[i]);
        type(window, "descriptionTF", "Noise after midnight");
        type(window, "actionTF", "Warning");
        click(window, "Add Report");
        String number = reportNumber();
        // Worked case: i = 2 selects "100", so the stored code must be "F3".
        assertEquals("F" + (i + 1), value("SELECT FineCode FROM DISCIPLINE_REPORT WHERE ReportID = ? AND ResID = 9301",
                                          number));
    }

    JFrame window = openFromMenu("Add Discipline Report", "Add Discipline Report");
    // An empty resident ID must be rejected with the insertion error and no success window.
    type(window, "resIDTF", "");
    click(window, "Add Report");
    click(window("Error in Insertion"), "Accept");
    assertNull(find("Succesful Report Added"));
    }

    @Test
    public void disciplineReportSearchShowsTheFineAsItsAmount() throws Exception
    {
    JFrame window = openFromMenu("Discipline Report", "Search for a Discipline Report");
    for (int i = 0; i < AMOUNTS.length; i++)
    {
        // The rows are inserted directly, the opposite direction to the previous test: the window
        // must turn code "F" + (i + 1) back into AMOUNTS[i].
        sql("INSERT INTO DISCIPLINE_REPORT (ResID, Description, FineCode, Action) VALUES (9301, ?, ?, 'Fine')",
            "Report " + i, "F" + (i + 1));
        // MAX(ReportID) is taken as the number of the report just inserted.
        type(window, "reportIDTF", value("SELECT MAX(ReportID) FROM DISCIPLINE_REPORT"));
        click(window, "Search");
        assertEquals("9301", text(window, "resIDTF"));
        assertEquals(AMOUNTS[i], text(window, "fineTF"));
        assertEquals("Report " + i, text(window, "descriptionTF"));
        assertEquals("Fine", text(window, "actionTF"));
    }
    type(window, "reportIDTF", "999999");
    click(window, "Search");
    assertEquals("", text(window, "resIDTF"));
    assertEquals("", text(window, "descriptionTF"));
    }

    private JFrame openFromMenu(String button, String title)
    {
    // The menu stays open, so each call opens a new window, and window() returns the newest one
    // with that title.
    click(window("Castilian ITS"), button);
    return window(title);
    }

    private String addMaintReport(String resident, String room, String date, String description)
    {
    JFrame window = openFromMenu("Add Maintenance Report", "Add a Maintenance Report");
    type(window, "resIDTF", resident);
    type(window, "roomNumTF", room);
    type(window, "reportDateTF", date);
    type(window, "descriptionTF", description);
    click(window, "Add Report");
    // reportNumber also accepts the success window, so the next report starts from the menu alone.
    return reportNumber();
    }

    /** The number that "Succesful Report Added" shows; accepts the window. */
    private String reportNumber()
    {
    JFrame window = window("Succesful Report Added");
    String number = null;
    for (Component c : window.getContentPane().getComponents())
        if (c instanceof JLabel && ((JLabel) c).getText().startsWith("ReportID Number is "))
            number = ((JLabel) c).getText().substring("ReportID Number is ".length());
    assertNotNull(number);
    click(window, "Accept");
    return number;
    }
}
