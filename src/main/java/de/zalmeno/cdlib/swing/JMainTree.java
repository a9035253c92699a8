package de.zalmeno.cdlib.swing;

import javax.swing.JTree;

public class JMainTree extends JTree
{
  
  public JMainTree() throws Exception
  {
    this.jbInit();
  }
  
  protected void jbInit() throws Exception
  {
  }
  
}
