/*
 * Saves the current carrier list to a file the user picks and then makes that file the current
 * database. The action has a name only, no icon.
 */
package de.zalmeno.cdlib.swing.action;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.xml.FileDB;
import de.zalmeno.shared.debug.Debugable;
import de.zalmeno.shared.tools.InvalidPropertiesException;

import java.awt.event.ActionEvent;

import javax.swing.JFileChooser;

public class StoreAsAction extends Action
{
    // static

    private static StoreAsAction instance = null;

    public static Action getInstance() 
        throws Exception
    {
        if(instance == null)
            instance = new StoreAsAction();

        return(instance);
    }

    protected StoreAsAction() 
        throws InvalidPropertiesException
    {
        super("Speichern unter ...");
    }                                    

    public void actionPerformed(ActionEvent event)
    {
        JFileChooser chooser;
        FileDB db;

        try {
            chooser = new JFileChooser();
            // Cancelling the save dialog does nothing.
            if(chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
                // Wraps Application.env.carriers together with the chosen file.
                db = new FileDB(Application.env.carriers, chooser.getSelectedFile());
                db.store();
                // setDB runs only after store returns, so if storing throws, the previous database
                // stays current.
                Application.env.setDB(db);
            }
        }
        catch(Exception e) {
            de.zalmeno.cdlib.Debugable.channel.error(e, "StoreAsAction.actionPerformed: ", Debugable.EL_CRITICAL, Debugable.DIALOG);
        }
    }
}
