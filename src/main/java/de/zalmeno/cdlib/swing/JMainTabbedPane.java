/*
 * Tabbed pane with tabs on top, holding the table view and the tree view of the sound carriers,
 * each in its own scroll pane.
 */
package de.zalmeno.cdlib.swing;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;

public class JMainTabbedPane extends JTabbedPane
{

  public JMainTabbedPane() throws Exception
  {
    super(JTabbedPane.TOP);
    
    this.jbInit();
  }

  protected void jbInit() throws Exception
  {
    JMainTable table = new JMainTable();
    JTree      tree  = new JMainTree();

    this.addTab("Tabelle", new JScrollPane(table));
    this.addTab("Baum",    new JScrollPane(tree));
  }
  
}
