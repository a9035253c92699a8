/*
 * Removes the selected sound carrier from the application's carrier list. It registers with the
 * component models at construction, remembers the carrier from each SELECTED carrier event and is
 * enabled only while that carrier is not null. actionPerformed then removes the remembered carrier
 * from the current list and broadcasts a DELETED change for the whole list.
 */
package de.zalmeno.cdlib.swing.action;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.ComponentModels;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierComponentModel;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersChangedEvent;
import de.zalmeno.cdlib.xml.SoundCarrier;
import de.zalmeno.cdlib.xml.SoundCarriers;
import de.zalmeno.shared.tools.InvalidPropertiesException;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class DeleteSoundCarrierAction extends Action
    implements SoundCarrierComponentModel
{
    // static

    private static DeleteSoundCarrierAction instance = null;

    public static Action getInstance() 
        throws Exception
    {
        if(instance == null)
            instance = new DeleteSoundCarrierAction();

        return(instance);
    }

    // attributes

    protected SoundCarrier carrier  = null;
    /**
     * Captured at construction, but replaced with the current list on every run.
     */
    protected SoundCarriers carriers = Application.env.carriers;
    protected ComponentModels models = Application.env.models;

    protected DeleteSoundCarrierAction() 
        throws InvalidPropertiesException
    {
        super("Tontr\u00e4ger l\u00f6schen", new ImageIcon(Action.getImagePath()+"/del.gif"));

        models.add(this);
    }

    public void soundCarrierChanged(SoundCarrierChangedEvent event) 
        throws Exception
    {
        // Action.setEnabled also switches every button created from this action, so the buttons
        // follow the selection.
        if(event.getAction() == SoundCarrierChangedEvent.SELECTED) {
            carrier = event.getCarrier();
            if(carrier == null) 
                setEnabled(false);
            else
                setEnabled(true);
        }
    }
    
    public void actionPerformed(ActionEvent event)
    {
        try {
            // Re-read because New and Open actions swap Application.env.carriers for another list.
            carriers = Application.env.carriers;
            if(carrier != null) {
                // The position is found with indexOf and the element is then removed at that
                // index.
                carriers.remove(carriers.indexOf(carrier));
                // Unlike an insertion, the DELETED event carries no index.
                models.fireSoundCarriersChanged(this, carriers, 
                    SoundCarriersChangedEvent.DELETED);
            }
        }
        catch(Exception e) {
            Debugable.channel.error(e, getClass().getName() + ".actionPerformed(ActionEvent): "+e.getMessage(), Debugable.EL_CRITICAL);
        }
    }
}
