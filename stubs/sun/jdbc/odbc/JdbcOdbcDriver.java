/*
 * Stand-in for the JDBC-ODBC bridge (gone from Java since version 8) and for the SQL Server data
 * source behind it. It takes jdbc:odbc:NAME and hands on to the MariaDB database NAME on this
 * machine (or on the host named by the system property odbc.host), with the user and password
 * given at login. It turns the two SQL Server forms the program sends into MariaDB's:
 * "Execute Proc a, b" becomes "CALL Proc(a, b)" and "SELECT TOP n ..." becomes "SELECT ... LIMIT n".
 */
package sun.jdbc.odbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JdbcOdbcDriver implements Driver
{
    private static final String PREFIX = "jdbc:odbc:";
    private static final Pattern EXECUTE = Pattern.compile("(?is)\\s*execute\\s+(\\w+)\\s*(.*?)\\s*");
    private static final Pattern TOP = Pattern.compile("(?is)\\s*select\\s+top\\s+(\\d+)\\s+(.*?)\\s*");

    static
    {
        try
        {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        }
        catch (SQLException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url))
            return null;
        String target = "jdbc:mariadb://" + System.getProperty("odbc.host", "localhost") + "/"
                + url.substring(PREFIX.length());
        Connection connection = DriverManager.getConnection(target, info);
        return (Connection) wrap(connection, Connection.class);
    }

    /** Rewrites the SQL Server forms into MariaDB's; any other SQL is returned as it is. */
    static String translate(String sql)
    {
        Matcher m = EXECUTE.matcher(sql);
        if (m.matches())
            return "CALL " + m.group(1) + "(" + m.group(2) + ")";
        m = TOP.matcher(sql);
        if (m.matches())
            return "SELECT " + m.group(2) + " LIMIT " + m.group(1);
        return sql;
    }

    /**
     * A proxy that translates the first argument of prepareStatement, nativeSQL and the execute
     * methods, and wraps the statements that createStatement returns in the same way.
     */
    private static Object wrap(Object target, Class<?> type)
    {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            String name = method.getName();
            if (args != null && args.length > 0 && args[0] instanceof String
                    && (name.equals("prepareStatement") || name.equals("nativeSQL") || name.startsWith("execute")))
                args[0] = translate((String) args[0]);
            try
            {
                Object result = method.invoke(target, args);
                return name.equals("createStatement") ? wrap(result, Statement.class) : result;
            }
            catch (InvocationTargetException e)
            {
                throw e.getCause();
            }
        });
    }

    public boolean acceptsURL(String url)
    {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        return 1;
    }

    public int getMinorVersion()
    {
        return 0;
    }

    public boolean jdbcCompliant()
    {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}
