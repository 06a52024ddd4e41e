import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;

/**
 * Drives the program's windows as a user would: starts it through Castilian, logs in through the
 * Authentication Window, finds windows by title, presses their buttons and types into their fields.
 * The database account is the one the README creates (-Ddb.user, -Ddb.password to change it).
 */
public abstract class WindowTest
{
    static final String USER = System.getProperty("db.user", "staff");
    static final String PASSWORD = System.getProperty("db.password", "castilian");

    /** What the program printed to the console during the test. */
    protected ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream stdout = System.out, stderr = System.err;

    @Before
    public void captureConsole()
    {
    PrintStream capture = new PrintStream(console, true);
    System.setOut(capture);
    System.setErr(capture);
    }

    @After
    public void closeWindows()
    {
    System.setOut(stdout);
    System.setErr(stderr);
    for (Frame frame : Frame.getFrames())
        frame.dispose();
    }

    protected JFrame start()
    {
    Castilian.main(new String[0]);
    return window("Castilian ITS");
    }

    protected void login(String user, String password)
    {
    click(window("Castilian ITS"), "Login");
    JFrame auth = window("Authentication Window");
    type(auth, "usrnm", user);
    type(auth, "passwd", password);
    click(auth, "Enter");
    }

    /** Starts the program, logs in with the right account and opens the window of a menu button. */
    protected JFrame open(String button, String title)
    {
    start();
    login(USER, PASSWORD);
    click(window("Castilian ITS"), button);
    return window(title);
    }

    /** The most recently opened window of that title that is still open, or null. */
    protected JFrame find(String title)
    {
    Frame[] frames = Frame.getFrames();
    for (int i = frames.length - 1; i >= 0; i--)
        if (frames[i].isDisplayable() && title.equals(frames[i].getTitle()))
            return (JFrame) frames[i];
    return null;
    }

    protected JFrame window(String title)
    {
    JFrame frame = find(title);
    assertNotNull("no open window \"" + title + "\"", frame);
    return frame;
    }

    protected <T extends Component> T component(Container container, Class<T> type, String text)
    {
    for (Component c : container.getComponents())
    {
        if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
            return type.cast(c);
        if (c instanceof Container)
        {
            T found = component((Container) c, type, text);
            if (found != null)
                return found;
        }
    }
    return null;
    }

    protected void click(JFrame window, String button)
    {
    AbstractButton b = component(window, AbstractButton.class, button);
    assertNotNull("no button \"" + button + "\" in " + window.getTitle(), b);
    b.doClick();
    }

    /** A window's component, by the name of its field. */
    @SuppressWarnings("unchecked")
    protected <T> T member(Object window, String name)
    {
    try
    {
        Field f = window.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(window);
    }
    catch (ReflectiveOperationException e)
    {
        throw new AssertionError(e);
    }
    }

    protected void type(Object window, String name, String text)
    {
    this.<JTextField>member(window, name).setText(text);
    }

    protected String text(Object window, String name)
    {
    return this.<JTextField>member(window, name).getText();
    }

    /** Runs one statement on the logged-in connection, with the values as its parameters. */
    protected static void sql(String statement, Object... values) throws SQLException
    {
    PreparedStatement ps = Interface.dbconn.prepareStatement(statement);
    for (int i = 0; i < values.length; i++)
        ps.setObject(i + 1, values[i]);
    ps.execute();
    ps.close();
    }

    /** The first column of the first row that the query returns, or null when it returns none. */
    protected static String value(String query, Object... values) throws SQLException
    {
    PreparedStatement ps = Interface.dbconn.prepareStatement(query);
    for (int i = 0; i < values.length; i++)
        ps.setObject(i + 1, values[i]);
    ResultSet rs = ps.executeQuery();
    String value = rs.next() ? rs.getString(1) : null;
    ps.close();
    return value;
    }

    /** Removes the residents with these IDs and every row that refers to them. */
    protected static void removeResidents(int... ids) throws SQLException
    {
    for (int id : ids)
        for (String table : new String[] { "CARS", "RENT", "EMERGENCY_CONTACTS", "DISCIPLINE_REPORT",
                                           "MAINTENANCE_REPORTS", "RESIDENTS" })
            sql("DELETE FROM " + table + " WHERE ResID = ?", id);
    }

    protected static void addResident(int id, String first, String last, String room) throws SQLException
    {
    sql("INSERT INTO RESIDENTS VALUES (?, ?, ?, ?, '2004-03-15', '555-0101', 'M12', 'res@example.edu')",
        id, first, last, room);
    }
}
