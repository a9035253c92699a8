/*
 * Builds the main window with a menu bar, a tool bar stacked above a tabbed pane, and a title that
 * shows the open file database. The frame registers with the shared model registry and fires one
 * file-base change itself, so the title is set at once. Closing the window ends the process.
 */
package de.zalmeno.cdlib.swing;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.FileBaseChangedEvent;
import de.zalmeno.cdlib.swing.model.event.FileBaseComponentModel;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * The main-frame is composed of the menu-bar, the tool-bar and
 * the main-tabbed-pane.
 */
public class JMainFrame extends JFrame implements Debugable, 
  FileBaseComponentModel
{
  protected  JMainToolBar   toolBar;
  protected  JMainTabbedPane  tabbedPane;
  protected  JMainMenuBar   menuBar;

  public JMainFrame() throws Exception
  {
    super("CDLIB");
    
    this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);

    this.jbInit();
  }
  
  protected void jbInit() throws Exception
  {
    Container panel = this.getContentPane();
    GridBagConstraints c = new GridBagConstraints();

    c.fill = GridBagConstraints.BOTH;
    // REMAINDER gives each component its own row; only the tabbed pane gets weights, so it takes
    // all extra space while the tool bar keeps its preferred height.
    c.gridwidth = GridBagConstraints.REMAINDER;
    panel.setLayout(new GridBagLayout());
    this.toolBar = new JMainToolBar();
    this.tabbedPane = new JMainTabbedPane();
    this.menuBar = new JMainMenuBar();
    this.setJMenuBar(this.menuBar);
    panel.add(this.toolBar, c);
    c.weightx = 1.0d;
    c.weighty = 1.0d;
    panel.add(this.tabbedPane, c);
    this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    this.setSize(600, 450);
    // Registering before firing lets this frame receive its own initial title update.
    Application.env.models.add(this); 
    Application.env.models.fireFileBaseChanged(this, Application.env.getDB());
  }
  
  protected void processWindowEvent(WindowEvent we)
  {
    super.processWindowEvent(we);
    
    // DISPOSE_ON_CLOSE alone would only close this window; exiting here also stops the program.
    if(we.getID() == WindowEvent.WINDOW_CLOSING)
    {
      System.exit(0);
    }
  }
  
  public JMainToolBar   getToolBar()
  {
    return this.toolBar;
  }
  
  public JMainTabbedPane  getTabbedPane()
  {
    return this.tabbedPane;
  }
  
  public JMainMenuBar   getMainMenuBar()
  {
    return this.menuBar;
  }

  public void           fileBaseChanged(FileBaseChangedEvent event) throws Exception
  {
    // Example: a database file lib.xml with unsaved changes gives CDLIB [lib.xml*], otherwise
    // CDLIB [lib.xml].
    StringBuffer sb = new StringBuffer("CDLIB [");
    
    sb.append(event.getDB().getFile().getName());
    sb.append(event.getDB().isChanged() ? "*]" : "]");
    this.setTitle(sb.toString());
  }
}
