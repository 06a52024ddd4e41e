/*
 * Loads the result of one SQL query into memory and serves it to a Swing table. The public
 * constructor fixes the query to residents ordered by ResID, and the protected one lets a subclass
 * supply its own. query() must run before the table shows anything: it reads the column labels
 * from the result's metadata, then copies each row as strings. The getters only read those two
 * vectors.
 */
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only table model of all residents. query() loads the rows; an SQL error is logged and
 * leaves the table empty.
 */
public class QueryTableModel extends AbstractTableModel
{
    private Connection      dbconn;
    private String          sql;
    /**
     * Column labels in select order, filled by query(); its size sets getColumnCount and the
     * length of each row array.
     */
    private Vector<String>   columns = new Vector<String>();
    /**
     * One array per result row, each value read with getString, so dates and numbers appear in
     * their text form.
     */
    private Vector<Object[]> rows    = new Vector<Object[]>();

    public QueryTableModel(Connection dbc)
    {
    this(dbc, "SELECT ResID, FirstName, LastName, RoomNum, DOB, Phone, Mailbox, Email FROM RESIDENTS ORDER BY ResID");
    }

    protected QueryTableModel(Connection dbc, String query)
    {
    dbconn = dbc;
    sql = query;
    }

    public void query()
    {
    try
    {
        Statement statement = dbconn.createStatement();
        ResultSet rs = statement.executeQuery(sql);
        ResultSetMetaData meta = rs.getMetaData();
        // JDBC columns are numbered from 1, so labels 1..count land at vector indexes 0..count-1.
        for (int i = 1; i <= meta.getColumnCount(); i++)
            columns.add(meta.getColumnLabel(i));
        while (rs.next())
        {
            Object[] row = new Object[columns.size()];
            for (int i = 0; i < row.length; i++)
                row[i] = rs.getString(i + 1);
            rows.add(row);
        }
        statement.close();
    }
    catch (SQLException sqlex)
    {
        System.out.println(sqlex.toString() + sqlex.getMessage());
    }
    }

    public int getRowCount()
    {
    return rows.size();
    }

    public int getColumnCount()
    {
    return columns.size();
    }

    public String getColumnName(int column)
    {
    return columns.get(column);
    }

    /**
     * Cells are never editable, because AbstractTableModel's isCellEditable returns false and it
     * is not overridden here.
     */
    public Object getValueAt(int row, int column)
    {
    return rows.get(row)[column];
    }
}
