/*
 * Deletes the selected title from its sound carrier. It listens for title SELECTED events, keeps
 * both the carrier and the title, and is enabled only when both are present. actionPerformed
 * removes that title and reports it through fireSoundCarrierChanged with TITLE_DELETED rather than
 * through a title event.
 */
package de.zalmeno.cdlib.swing.action;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.ComponentModels;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierChangedEvent;
import de.zalmeno.cdlib.swing.model.event.TitleChangedEvent;
import de.zalmeno.cdlib.swing.model.event.TitleComponentModel;
import de.zalmeno.cdlib.xml.SoundCarrier;
import de.zalmeno.cdlib.xml.Title;
import de.zalmeno.shared.tools.InvalidPropertiesException;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class DeleteTitleAction extends Action 
    implements TitleComponentModel
{
    // static

    private static DeleteTitleAction instance = null;

    public static Action getInstance() 
        throws Exception
    {
        if(instance == null)
            instance = new DeleteTitleAction();

        return(instance);
    }

    // attributes

    protected SoundCarrier carrier = null;
    protected Title title = null;
    protected ComponentModels models = Application.env.models;

    protected DeleteTitleAction() 
        throws InvalidPropertiesException
    {
        super("Titel l\u00f6schen", new ImageIcon(Action.getImagePath()+"/del.gif"));

        models.add(this);
    }

    public void titleChanged(TitleChangedEvent event) 
        throws Exception
    {
        if(event.getAction() == TitleChangedEvent.SELECTED) {
            carrier = event.getCarrier();
            title = event.getTitle();
            // Both are needed: the title is removed from the carrier it came with.
            if(title == null || carrier == null) 
                setEnabled(false);
            else
                setEnabled(true);
        }
    }
    
    public void actionPerformed(ActionEvent event)
    {
        try {
            // Also covers the state before any SELECTED event, when both fields are still null.
            if(title != null && carrier != null) {
                // Looks up the title's position with indexOf and removes at that position.
                carrier.remove(carrier.indexOf(title));
                models.fireSoundCarrierChanged(this, carrier, 
                    SoundCarrierChangedEvent.TITLE_DELETED);
            }
        }
        catch(Exception e) {
            Debugable.channel.error(e, getClass().getName() + ".actionPerformed(ActionEvent): "+e.getMessage(), Debugable.EL_CRITICAL);
        }
    }
}
