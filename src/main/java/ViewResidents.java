/*
 * Shows the results of QueryTableModel's query in a scrollable table with a Close button. The
 * constructor builds the model on the caller's connection and calls query() before creating the
 * JTable, so the table is built over data that is already loaded.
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

public class ViewResidents extends JFrame implements ActionListener {

private Connection 	dbconn;
private JScrollPane	jspane;
private QueryTableModel 	qtm;
private JTable				jt;
private JButton              close;


public ViewResidents(Connection dbc) {
		dbconn = dbc;
	
        getContentPane().setBackground(Color.gray);
        getContentPane().setLayout(new FlowLayout() );
        qtm = new QueryTableModel(dbconn);
        qtm.query();
        jt = new JTable(qtm);
        
        close = new JButton("Close");
        
        //Set the columns widths
        for (int i = 0; i < 6; i++) {
           TableColumn tcol = jt.getColumnModel().getColumn(i);
           tcol.setPreferredWidth(120);
        }
       
        jspane = new JScrollPane(jt);
        
        jt.setPreferredScrollableViewportSize(new Dimension(700, 280));
 		 
        getContentPane().add(jspane);
        getContentPane().add(close);
  		
        close.addActionListener(this);
        
        
        setSize(720,380);
        this.setTitle("View All Residents");
        show();
}
public void actionPerformed(ActionEvent event) {
      	if (event.getActionCommand().equals("Close")) {
        		
        		
           		this.dispose();
   
        }

}
   
}
