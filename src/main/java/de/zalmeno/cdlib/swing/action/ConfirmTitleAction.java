/*
 * An "Ok" action that just hides the title dialog held by the application, logging any failure as
 * critical.
 */
package de.zalmeno.cdlib.swing.action;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.shared.tools.InvalidPropertiesException;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class ConfirmTitleAction extends Action
{
    // static

    private static ConfirmTitleAction instance = null;

    public static Action getInstance() 
        throws Exception
    {
        if(instance == null)
            instance = new ConfirmTitleAction();

        return(instance);
    }

    protected ConfirmTitleAction() 
        throws InvalidPropertiesException
    {
        // A single shared instance, so all its buttons share one enabled state.
        super("Ok", new ImageIcon(Action.getImagePath()+"/ok.gif"));
    }                                    

    public void actionPerformed(ActionEvent event)
    {
        try {
            // Nothing is stored or fired here; the only effect is hiding the dialog.
            Application.getInstance().getTitleDialog().setVisible(false);
        }
        catch(Exception e) {
            Debugable.channel.error(e, getClass().getName() + ".actionPerformed(ActionEvent): "+e.getMessage(), Debugable.EL_CRITICAL);
        }
    }
}
