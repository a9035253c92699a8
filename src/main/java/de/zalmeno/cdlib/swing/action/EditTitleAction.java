/*
 * Opens the title dialog for the selected title. It is enabled only while the latest title
 * SELECTED event names both a title and a carrier; unlike DeleteTitleAction it stores neither, so
 * no title is handed to the dialog from here.
 */
package de.zalmeno.cdlib.swing.action;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.TitleChangedEvent;
import de.zalmeno.cdlib.swing.model.event.TitleComponentModel;
import de.zalmeno.shared.tools.InvalidPropertiesException;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class EditTitleAction extends Action 
    implements TitleComponentModel
{
    // static

    private static EditTitleAction instance = null;

    public static Action getInstance() 
        throws Exception
    {
        if(instance == null)
            instance = new EditTitleAction();

        return(instance);
    }

    protected EditTitleAction() 
        throws InvalidPropertiesException
    {
        super("Titel bearbeiten", new ImageIcon(Action.getImagePath()+"/edit.gif"));

        Application.env.models.add(this);
    }                                    

    public void titleChanged(TitleChangedEvent event) 
        throws Exception
    {
        // Other event kinds leave the enabled state as it is.
        if(event.getAction() == TitleChangedEvent.SELECTED) {
            if(event.getTitle() == null || event.getCarrier() == null) 
                setEnabled(false);
            else
                setEnabled(true);
        }
    }
    
    public void actionPerformed(ActionEvent event)
    {
        try {
            // The same dialog that AddTitleAction opens and ConfirmTitleAction hides.
            Application.getInstance().getTitleDialog().setVisible(true);
        }
        catch(Exception e) {
            Debugable.channel.error(e, getClass().getName() + ".actionPerformed(ActionEvent): "+e.getMessage(), Debugable.EL_CRITICAL);
        }
    }
}
