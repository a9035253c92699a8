/*
 * Replaces the loaded database with an empty one. After an optional confirmation it installs a
 * fresh carrier list, tells the component models about it and then wraps that list in a new FileDB
 * as the current database.
 */
package de.zalmeno.cdlib.swing.action;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.xml.FileDB;
import de.zalmeno.cdlib.xml.SoundCarriers;
import de.zalmeno.shared.debug.Debugable;
import de.zalmeno.shared.tools.InvalidPropertiesException;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class NewAction extends Action
{
    // static

    private static NewAction instance = null;

    public static Action getInstance() 
        throws Exception
    {
        if(instance == null)
            instance = new NewAction();

        return(instance);
    }

    protected NewAction() 
        throws InvalidPropertiesException
    {
        super("Neu", new ImageIcon(Action.getImagePath()+"/new.gif"));
    }                                    

    public void actionPerformed(ActionEvent event)
    {
        // r starts at 0, the value of JOptionPane.YES_OPTION, so an unchanged database is reset
        // without asking; only a shown dialog can yield NO_OPTION (1) or CLOSED_OPTION (-1) and
        // skip the reset.
        int r = 0;

        try {
            if(Application.env.getDB().isChanged())
                r = JOptionPane.showConfirmDialog(
                null, "Die \u00c4nderungen an der Datenbasis gehen verloren. Wollen Sie fortfahren?",
                "\u00d6ffnen", JOptionPane.YES_NO_OPTION);
            if(r == JOptionPane.YES_OPTION) {
                Application.env.carriers = new SoundCarriers();
                // The change event goes out before setDB, while the previous database is still
                // current.
                Application.env.models.fireSoundCarriersChanged(this, Application.env.carriers);
                Application.env.setDB(new FileDB(Application.env.carriers));
            }
        }
        catch(Exception e) {
            // The cdlib Debugable is written in full because the import binds the simple name to
            // the shared one, which supplies EL_CRITICAL and DIALOG.
            de.zalmeno.cdlib.Debugable.channel.error(e, "NewAction.actionPerformed: ", Debugable.EL_CRITICAL, Debugable.DIALOG);
        }
    }
}
