/*
 * Opens a window that lists parking assignments in a table, which QueryTableModel2 fills through
 * the connection it is given. The query runs once, before the table is built, and nothing
 * refreshes it later. The Close button disposes the window.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class ParkingInfo extends JFrame implements ActionListener {
    private Connection dbconn;
    private JScrollPane jspane;
    private QueryTableModel2 qtm2;
    private JTable jt;
    private JButton close;

    public ParkingInfo(Connection dbc) {

        dbconn = dbc;

        getContentPane().setBackground(Color.gray);
        getContentPane().setLayout(new FlowLayout());

        qtm2 = new QueryTableModel2(dbconn);
        qtm2.query(); 
        jt = new JTable(qtm2);

        close = new JButton("Close");

        // Widens the first seven columns to 120 pixels, so the model must report at least seven
        // columns.
        for (int i = 0; i < 7; ++i) {
            TableColumn tcol = jt.getColumnModel().getColumn(i);
            tcol.setPreferredWidth(120);
        }

        jspane = new JScrollPane(jt);
        jt.setPreferredScrollableViewportSize(new Dimension(800, 280));

        getContentPane().add(jspane);
        getContentPane().add(close);

        close.addActionListener(this);

        setSize(820, 380);
        setTitle("View All Parking Assignments");
        show();

    }

    /**
     * Only the Close button is registered, so no other command arrives here.
     */
    public void actionPerformed(ActionEvent event) {

        if (event.getActionCommand().equals("Close")) {
            this.dispose();
        }
    }

}
