/*
 * Saves the current database by calling store() on Application.env.getDB(), reporting any failure
 * as critical with the DIALOG flag.
 */
package de.zalmeno.cdlib.swing.action;

import de.zalmeno.cdlib.Application;
import de.zalmeno.shared.debug.Debugable;
import de.zalmeno.shared.tools.InvalidPropertiesException;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class StoreAction extends Action
{
    // static

    private static StoreAction instance = null;

    public static Action getInstance() 
        throws Exception
    {
        if(instance == null)
            instance = new StoreAction();

        return(instance);
    }

    protected StoreAction() 
        throws InvalidPropertiesException
    {
        super("Speichern", new ImageIcon(Action.getImagePath()+"/save.gif"));
    }                                    

    public void actionPerformed(ActionEvent event)
    {
        try {
            // Writes whichever database object is current: the one installed last by New, Open, a
            // history entry or Save As.
            Application.env.getDB().store();
        }
        catch(Exception e) {
            de.zalmeno.cdlib.Debugable.channel.error(e, "StoreAction.actionPerformed: ", Debugable.EL_CRITICAL, Debugable.DIALOG);
        }
    }
}
