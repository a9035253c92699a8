/*
 * Appends a new title to the most recently selected sound carrier and opens the title dialog for
 * it. The instance registers with the shared component models in its constructor and remembers the
 * carrier from each SELECTED carrier event. actionPerformed depends on that remembered carrier and
 * does nothing while none is set.
 */
package de.zalmeno.cdlib.swing.action;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.ComponentModels;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierComponentModel;
import de.zalmeno.cdlib.xml.SoundCarrier;
import de.zalmeno.cdlib.xml.Title;
import de.zalmeno.shared.tools.InvalidPropertiesException;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class AddTitleAction extends Action 
    implements SoundCarrierComponentModel
{
    // static

    private static AddTitleAction instance = null;

    public static Action getInstance() 
        throws Exception
    {
        if(instance == null)
            instance = new AddTitleAction();

        return(instance);
    }

    // attributes

    protected SoundCarrier carrier = null;
    /**
     * A field initializer, so it is already set when the constructor body registers this instance.
     */
    protected ComponentModels models = Application.env.models;

    protected AddTitleAction() 
        throws InvalidPropertiesException
    {
        super("Titel hinzuf\u00fcgen", new ImageIcon(Action.getImagePath()+"/add.gif"));

        models.add(this);
    }                                    

    public void soundCarrierChanged(SoundCarrierChangedEvent event) 
        throws Exception
    {
        // Only SELECTED events change the target; a SELECTED event without a carrier resets it to
        // null, which makes the action a no-op although it stays enabled.
        if(event.getAction() == SoundCarrierChangedEvent.SELECTED)
            carrier = event.getCarrier();
    }
    
    public void actionPerformed(ActionEvent event)
    {
        try {
            Title title;

            if(carrier != null) {
                title = new Title();
                // Regular carriers take the title through addToAlbum, samplers through add.
                if(!carrier.isSampler()) 
                    carrier.addToAlbum(title);
                else
                    carrier.add(title);
            
                // The index sent is size()-1 of the carrier after the title was added.
                models.fireSoundCarrierChanged(this, carrier, 
                    carrier.size()-1, SoundCarrierChangedEvent.TITLE_INSERTED);

                // The dialog opens only after listeners have been told about the new title.
                Application.getInstance().getTitleDialog().setVisible(true);
            }
        }
        catch(Exception e) {
            Debugable.channel.error(e, getClass().getName() + ".actionPerformed(ActionEvent): "+e.getMessage(), Debugable.EL_CRITICAL);
        }
    }
}
