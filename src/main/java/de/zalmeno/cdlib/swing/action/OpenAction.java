/*
 * Loads a database file chosen by the user. After confirming that unsaved changes may be lost, it
 * opens the file as a FileDB, installs the loaded carriers, notifies the component models, makes
 * that FileDB current, records the file in the history and refreshes the main menu's history
 * entries.
 */
package de.zalmeno.cdlib.swing.action;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.xml.FileDB;
import de.zalmeno.shared.debug.Debugable;
import de.zalmeno.shared.tools.InvalidPropertiesException;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class OpenAction extends Action
{
    // static

    private static OpenAction instance = null;

    public static Action getInstance() 
        throws Exception
    {
        if(instance == null)
            instance = new OpenAction();

        return(instance);
    }

    protected OpenAction() 
        throws InvalidPropertiesException
    {
        super("\u00d6ffnen ...", new ImageIcon(Action.getImagePath()+"/open.gif"));
    }                                    

    public void actionPerformed(ActionEvent event)
    {
        FileDB db;
        JFileChooser chooser;
        // As in NewAction, 0 equals YES_OPTION, so an unchanged database goes straight to the file
        // chooser.
        int r = 0;

        try {
            if(Application.env.getDB().isChanged())
                r = JOptionPane.showConfirmDialog(
                null, "Die \u00c4nderungen an der Datenbasis gehen verloren. Wollen Sie fortfahren?",
                "\u00d6ffnen", JOptionPane.YES_NO_OPTION);
            if(r == JOptionPane.YES_OPTION) {
                chooser = new JFileChooser();
                // Cancelling the chooser leaves everything unchanged.
                if(chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                    db = new FileDB(chooser.getSelectedFile());
                    // open() runs before any shared state changes; if it throws, carriers,
                    // database and history stay as they were.
                    Application.env.carriers = db.open();
                    Application.env.models.fireSoundCarriersChanged(this, Application.env.carriers);
                    Application.env.setDB(db);
                    // The history and its menu are updated only after a successful open.
                    Application.env.history.add(db.getFile());
                    Application.getInstance().getMainFrame().getMainMenuBar().refreshHistory();
                }
            }
        }
        catch(Exception e) {
            de.zalmeno.cdlib.Debugable.channel.error(e, "OpenAction.actionPerformed: ", Debugable.EL_CRITICAL, Debugable.DIALOG);
        }
    }
}
