/*
 * Checks the Resident Info and Financial Status windows against rows the tests insert directly.
 * These are an emergency contact, discipline reports and a car for one resident, and rent and
 * fines for another. Each test logs in through open, then removes and re-adds its residents so
 * rows from earlier runs cannot change the counts. Results are read from the windows' private text
 * fields by field name.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;

import org.junit.Test;

/** Resident Info and Financial Status, through their stored procedures. */
public class ResidentTest extends WindowTest
{
    @Test
    public void residentInfoShowsTheResidentContactReportsAndCar() throws Exception
    {
    JFrame window = open("Resident Info", "Search for a Resident");
    removeResidents(9201, 9202);
    addResident(9201, "Ana", "Ruiz", "204B");
    addResident(9202, "Luis", "Vega", "310");
    sql("INSERT INTO EMERGENCY_CONTACTS VALUES (9201, 'Marta', 'Ruiz', 'Mother', '12 Oak St', 'Austin', 'TX', "
        + "'73301', '555-0199', 'marta@example.com')");
    sql("INSERT INTO DISCIPLINE_REPORT (ResID, Description, FineCode, Action) VALUES (9201, 'Noise', 'F2', 'Warning')");
    sql("INSERT INTO DISCIPLINE_REPORT (ResID, Description, FineCode, Action) VALUES (9201, 'Smoke', 'F3', 'Fine')");
    sql("INSERT INTO CARS VALUES ('CAS9201', 9201, 'Ford', 'Focus', 'Red', 'South', 3)");

    type(window, "resIDTF", "9201");
    click(window, "Search");
    // fields and expected are paired by index, and the field name labels each assertion so a
    // failure names the field.
    String[] fields = { "firstNameTF", "lastNameTF", "roomNumTF", "dobTF", "phoneNumTF", "mailboxTF", "emailTF",
                        "cFirstNameTF", "cLastNameTF", "cRelationTF", "cStreetTF", "cCityTF", "cStateTF", "cZipTF",
                        "cPhoneNumTF", "cEmailTF", "discRepNumTF", "carTF" };
    // "2" counts the two discipline reports and "Yes" marks that a car exists; the other values
    // echo the inserted contact row and addResident's fixed values.
    String[] expected = { "Ana", "Ruiz", "204B", "2004-03-15", "555-0101", "M12", "res@example.edu",
                          "Marta", "Ruiz", "Mother", "12 Oak St", "Austin", "TX", "73301",
                          "555-0199", "marta@example.com", "2", "Yes" };
    for (int i = 0; i < fields.length; i++)
        assertEquals(fields[i], expected[i], text(window, fields[i]));

    type(window, "resIDTF", "9202");
    click(window, "Search");
    assertEquals("Luis", text(window, "firstNameTF"));
    // A resident with no reports and no car must show "0" and "No".
    assertEquals("0", text(window, "discRepNumTF"));
    assertEquals("No", text(window, "carTF"));

    // Removing 9203 guarantees it is absent, so the search must print the not-found message and
    // blank the fields.
    removeResidents(9203);
    type(window, "resIDTF", "9203");
    click(window, "Search");
    assertTrue(console.toString().contains("Resident Number not in Database"));
    assertEquals("", text(window, "firstNameTF"));
    assertEquals("", text(window, "roomNumTF"));
    }

    @Test
    public void financialStatusShowsRentFinesPaymentsAndBalance() throws Exception
    {
    JFrame window = open("Financial Status", "Search for a Financial Status");
    removeResidents(9211);
    addResident(9211, "Eva", "Soto", "118");
    // Three months of rent at 600, of which only the first is paid.
    sql("INSERT INTO RENT VALUES (9211, '2026-10-01', 600, TRUE), (9211, '2026-11-01', 600, FALSE), "
        + "(9211, '2026-12-01', 600, FALSE)");
    sql("INSERT INTO DISCIPLINE_REPORT (ResID, Description, FineCode, Action, FinePaid) VALUES "
        + "(9211, 'Noise', 'F3', 'Fine', FALSE), (9211, 'Pets', 'F2', 'Fine', TRUE), (9211, 'Late', 'F1', 'Warning', FALSE)");

    type(window, "residentIDTF", "9211");
    click(window, "Search");
    String[] fields = { "rent1TF", "duePaymentsTF", "total1TF", "dueFinesTF", "total2TF", "rent2TF", "total3TF",
                        "amountPaidTF", "balanceTF" };
    // Worked figures: two unpaid months give 2 × 600.00 = 1200.00; of the two unpaid fines only
    // F3, worth 100, is counted, since F1 is worth 0. One paid month gives 600.00, the paid F2
    // fine is 50.00, and the balance is 1200.00 + 100.00 = 1300.00.
    String[] expected = { "2", "600.00", "1200.00", "1", "100.00", "1", "600.00", "50.00", "1300.00" };
    for (int i = 0; i < fields.length; i++)
        assertEquals(fields[i], expected[i], text(window, fields[i]));

    // A non-numeric ID must open the insertion error and leave every result field empty.
    type(window, "residentIDTF", "abc");
    click(window, "Search");
    click(window("Error in Insertion"), "Accept");
    for (String field : fields)
        assertEquals(field, "", text(window, field));
    }

    @Test
    public void financialStatusOfAResidentWhoOwesNothingShowsZeros() throws Exception
    {
    JFrame window = open("Financial Status", "Search for a Financial Status");
    removeResidents(9212);
    addResident(9212, "Ian", "Mora", "120");
    type(window, "residentIDTF", "9212");
    click(window, "Search");
    // With no rent rows and no reports, counts show "0" and amounts "0.00".
    assertEquals("0", text(window, "rent1TF"));
    assertEquals("0.00", text(window, "total2TF"));
    assertEquals("0.00", text(window, "amountPaidTF"));
    assertEquals("0.00", text(window, "balanceTF"));
    }
}
