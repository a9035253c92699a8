/*
 * Provides one shared action labelled "Beenden" with an exit icon, which ends the whole JVM with
 * status 0 when triggered.
 */
package de.zalmeno.cdlib.swing.action;

import de.zalmeno.shared.tools.InvalidPropertiesException;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class ExitAction extends Action
{
    // static

    private static ExitAction instance = null;

    /**
     * Builds the instance on the first call and returns that same object on later calls.
     */
    public static Action getInstance() 
        throws Exception
    {
        if(instance == null)
            instance = new ExitAction();

        return(instance);
    }

    protected ExitAction() 
        throws InvalidPropertiesException
    {
        super("Beenden", new ImageIcon(Action.getImagePath()+"/exit.gif"));
    }                                    

    public void actionPerformed(ActionEvent event)
    {
        System.exit(0);
    }
}
