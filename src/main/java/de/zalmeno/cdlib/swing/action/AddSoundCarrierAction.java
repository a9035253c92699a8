/*
 * Adds a new empty sound carrier to the application's carrier list, announces the insertion to the
 * shared component models and makes sure the details frame is showing. A single lazily created
 * instance is handed out, so every button made from it through getIconButton or getTextButton is
 * enabled and disabled together.
 */
package de.zalmeno.cdlib.swing.action;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.ComponentModels;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersChangedEvent;
import de.zalmeno.cdlib.xml.SoundCarrier;
import de.zalmeno.cdlib.xml.SoundCarriers;
import de.zalmeno.shared.tools.InvalidPropertiesException;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class AddSoundCarrierAction extends Action
{
    // static

    private static AddSoundCarrierAction instance = null;

    public static Action getInstance() 
        throws Exception
    {
        if(instance == null)
            instance = new AddSoundCarrierAction();

        return(instance);
    }

    // attributes

    protected SoundCarriers carriers;
    protected ComponentModels models = Application.env.models;

    protected AddSoundCarrierAction() 
        throws InvalidPropertiesException
    {
        // The image path lookup can throw InvalidPropertiesException, which is why construction
        // and getInstance declare exceptions.
        super("Tontr\u00e4ger hinzuf\u00fcgen", new ImageIcon(Action.getImagePath()+"/add.gif"));
        this.carriers = Application.env.carriers;
    }                                    
    
    public void actionPerformed(ActionEvent event)
    {
        try {
            // Re-read on every run because NewAction and OpenAction replace
            // Application.env.carriers with a new list; the list cached in the constructor could
            // be stale.
            carriers = Application.env.carriers;
            Component frame = Application.getInstance().getDetailsFrame();
            SoundCarrier carrier = new SoundCarrier();
            carriers.add(carrier);
            // The reported index is size()-1 after the add: with three carriers before, the event
            // carries index 3.
            models.fireSoundCarriersChanged(this, carriers, carriers.size()-1, 
                SoundCarriersChangedEvent.INSERTED);
            if(!frame.isVisible())
                frame.setVisible(true);
        }
        catch(Exception e) {
            // Failures are only logged as critical; if the error comes after the add, the list
            // already holds the new carrier.
            Debugable.channel.error(e, getClass().getName() + ".actionPerformed(ActionEvent): "+e.getMessage(), Debugable.EL_CRITICAL);
        }
    }
}
