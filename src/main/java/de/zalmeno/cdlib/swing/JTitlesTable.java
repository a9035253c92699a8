/*
 * Table whose model is a TitlesTableModel built for this table and registered with the shared
 * model registry; the same model instance also listens to the table's row selection changes.
 */
package de.zalmeno.cdlib.swing;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.TitlesTableModel;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * A table that contains the details of a carrier.
 */
public class JTitlesTable extends JTable implements Debugable
{
  
  public JTitlesTable() throws Exception
  {
    this.setModel((TableModel)Application.env.models.add(new TitlesTableModel(this)));
    this.getSelectionModel().addListSelectionListener((TitlesTableModel)getModel());
  }
  
}
