package de.zalmeno.cdlib;

import de.zalmeno.cdlib.swing.JMainFrame;

import java.awt.Dialog;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: runs the program in a process of its own, for the tests of
 * the start and the exit. "start" starts it as a user does and answers the
 * first message dialog, printing its title and message; "button" presses
 * the last tool bar button; "window" closes the main window.
 */
public class ProgramRun
{
  public static void main(String[] args) throws Exception
  {
    if(args[0].equals("start"))
    {
      Thread answering = new Thread(() -> {
        try
        {
          JOptionPane pane = Gui.answer(JOptionPane.OK_OPTION);
          Dialog dialog = (Dialog)SwingUtilities.getWindowAncestor(pane);
          System.out.println("DIALOG " + dialog.getTitle() + ": " + pane.getMessage());
        }
        catch(Exception e)
        {
          System.out.println("NO DIALOG " + e);
        }
      });
      answering.setDaemon(true);
      answering.start();
      Application.main(args);
      return;
    }
    JMainFrame frame = Gui.app().getMainFrame();
    Gui.later(() -> {
      if(args[0].equals("button"))
      {
        List<JButton> buttons = Gui.all(frame.getToolBar(), JButton.class);
        buttons.get(buttons.size() - 1).doClick();
      }
      else
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    });
    Thread.sleep(30000);
    System.exit(2);
  }
}
