/*
 * Reopens one fixed file, one instance per file rather than a shared singleton, with no icon.
 * After the usual confirmation it loads the file, installs the carriers, notifies the models and
 * makes the new FileDB current.
 */
package de.zalmeno.cdlib.swing.action;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.xml.FileDB;
import de.zalmeno.shared.debug.Debugable;
import de.zalmeno.shared.tools.InvalidPropertiesException;
import de.zalmeno.shared.tools.Tools;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JOptionPane;

public class OpenHistoryFileAction extends Action
{
    // attributes
    
    protected File file;

    public OpenHistoryFileAction(File file) 
        throws InvalidPropertiesException
    {
        // The action label comes from the absolute path passed through Tools.cutStart with 20.
        super(Tools.cutStart(file.getAbsolutePath(), 20));

        this.file = file;
    }
    
    public void actionPerformed(ActionEvent event)
    {
        FileDB db;
        int r = 0;

        try {
            if(Application.env.getDB().isChanged())
                r = JOptionPane.showConfirmDialog(
                null, "Die \u00c4nderungen an der Datenbasis gehen verloren. Wollen Sie fortfahren?",
                "\u00d6ffnen", JOptionPane.YES_NO_OPTION);
            // r left at 0 equals YES_OPTION, so with no unsaved changes the file opens without a
            // dialog.
            if(r == JOptionPane.YES_OPTION) {
                // Same steps as OpenAction after its chooser, but the history and menu are left
                // untouched.
                db = new FileDB(file);
                Application.env.carriers = db.open();
                Application.env.models.fireSoundCarriersChanged(this, Application.env.carriers);
                Application.env.setDB(db);
            }
        }
        catch(Exception e) {
            de.zalmeno.cdlib.Debugable.channel.error(e, "OpenHistoryFileAction.actionPerformed: ", Debugable.EL_CRITICAL, Debugable.DIALOG);
        }
    }
}
