package de.zalmeno.cdlib.swing;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.swing.model.MainTableModel;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The main-table is used to display some details of any
 * sound-carriers in the file-database.
 */
public class JMainTable extends JTable
{

  public JMainTable() throws Exception
  {
    this.setRowSelectionAllowed(true);
    this.setModel((TableModel)Application.env.models.add(new MainTableModel(this)));
    this.getSelectionModel().addListSelectionListener((MainTableModel)getModel());
  }

}
