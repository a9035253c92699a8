/*
 * Starts the program: main installs the cross-platform look and feel and then creates the single
 * Application through getInstance, whose constructor shows the main frame and builds the details
 * frame and the title dialog. The static env is created when the class is initialized, so its
 * setup runs before main's body does.
 */
package de.zalmeno.cdlib;

import de.zalmeno.cdlib.swing.JDetailsFrame;
import de.zalmeno.cdlib.swing.JMainFrame;
import de.zalmeno.cdlib.swing.JTitleDialog;

import javax.swing.UIManager;

/**
 * This is the main-class. The main()-routine starts up the application using
 * a private instance. The instance setup the main-frame, a standard menu and
 * a toolbar with some buttons for actions.
 */
public class Application implements Debugable
{

  private static Application   instance = null;
  
  protected JMainFrame         mainFrame = new JMainFrame();
  protected JDetailsFrame      detailsFrame;
  protected JTitleDialog       titleDialog;
  
  public static final Environment env = new Environment();
  
  public static Application      getInstance() throws Exception
  {
    // The instance is created on the first call only, and later calls return that same object.
    if( instance == null )
      instance = new Application();

    return instance;
  }

  public Application() throws Exception 
  {
    this.mainFrame.setVisible(true);
    this.detailsFrame = new JDetailsFrame();
    // The title dialog is given the details frame, so the frame has to be built first.
    this.titleDialog  = new JTitleDialog(detailsFrame);
  }
  
  public JMainFrame     getMainFrame()
  {
    return this.mainFrame;
  }

  public JDetailsFrame  getDetailsFrame()
  {
    return this.detailsFrame;
  }
  
  public JTitleDialog   getTitleDialog()
  {
    return this.titleDialog;
  }
  
  public static void main(String[] args)
  {
    try
    {
      UIManager.setLookAndFeel(
        UIManager.getCrossPlatformLookAndFeelClassName());
       
      Application.getInstance();
    }
    catch(Exception e)
    {
      channel.error(e, "FATAL ERROR while application startup: "+e.getMessage(), 
                    Debugable.EL_CRITICAL, Debugable.DIALOG);
      
      System.exit(1);
    }
  }
  
}
