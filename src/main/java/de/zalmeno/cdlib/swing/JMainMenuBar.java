/*
 * Builds a menu bar with a file menu and a view menu, and keeps a list of recently used files at
 * the end of the file menu.
 */
package de.zalmeno.cdlib.swing;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.swing.action.DetailsAction;
import de.zalmeno.cdlib.swing.action.ExitAction;
import de.zalmeno.cdlib.swing.action.NewAction;
import de.zalmeno.cdlib.swing.action.OpenAction;
import de.zalmeno.cdlib.swing.action.OpenHistoryFileAction;
import de.zalmeno.cdlib.swing.action.StoreAsAction;

import java.io.IOException;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class JMainMenuBar extends JMenuBar
{
  protected JMenu file;

  public JMainMenuBar() throws Exception
  {
    this.jbInit();
  }
  
  protected void jbInit() throws Exception
  {
    JMenu menu;
    
    this.file = (JMenu)this.add(new JMenu("Datei"));
    this.file.add(NewAction.getInstance());
    this.file.add(OpenAction.getInstance());
    this.file.add(StoreAsAction.getInstance());
    this.file.add(ExitAction.getInstance());
    this.refreshHistory();
    
    menu = (JMenu)this.add(new JMenu("Ansicht"));
    menu.add(DetailsAction.getInstance());
  }
  
  public void refreshHistory() throws IOException
  {
    // The first four items are the fixed actions added in jbInit; everything after them (separator
    // and history entries) is removed before rebuilding, so this method can be called repeatedly.
    // Adding another fixed item means changing the 4.
    while(this.file.getItemCount() > 4) 
      this.file.remove(this.file.getItemCount()-1);

    Application.env.history.clean();

    // With an empty history no separator is added and the method returns early.
    if(Application.env.history.size() > 0)
    {
      this.file.addSeparator();
    }
    else return;
    
    for(int i=0;i<Application.env.history.size();i++)
    {
      this.file.add(new OpenHistoryFileAction(Application.env.history.get(i)));
    }
  }
}
