/*
 * Opens the details frame and keeps the action disabled while the frame is up. Registered with the
 * component models, it reacts to carrier SELECTED events: a null selection disables it, and a
 * non-null selection re-enables it only when the frame is hidden.
 */
package de.zalmeno.cdlib.swing.action;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierComponentModel;
import de.zalmeno.shared.tools.InvalidPropertiesException;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class DetailsAction extends Action 
    implements SoundCarrierComponentModel
{
    // static

    private static DetailsAction instance = null;

    public static Action getInstance() 
        throws Exception
    {
        if(instance == null)
            instance = new DetailsAction();

        return(instance);
    }

    protected DetailsAction() 
        throws InvalidPropertiesException
    {
        super("Details", new ImageIcon(Action.getImagePath()+"/details.gif"));

        Application.env.models.add(this);
    }                                    

    public void soundCarrierChanged(SoundCarrierChangedEvent event) 
        throws Exception
    {
        if(event.getAction() == SoundCarrierChangedEvent.SELECTED) {
            // Example: frame open and a carrier selected, so visible is true and the action stays
            // disabled.
            boolean visible = Application.getInstance().getDetailsFrame().
                                isVisible();
            // The isEnabled checks skip redundant setEnabled calls, each of which walks every
            // attached button.
            if(event.getCarrier() == null && isEnabled()) 
                setEnabled(false);
            if(event.getCarrier() != null && !visible && !isEnabled()) 
                setEnabled(true);
        }
    }
    
    public void actionPerformed(ActionEvent event)
    {
        try {
            Application.getInstance().getDetailsFrame().setVisible(true);
            // Disabling right after showing stops a second open; only a later SELECTED event with
            // the frame hidden enables it again.
            setEnabled(false);
        }
        catch(Exception e) {
            Debugable.channel.error(e, getClass().getName() + ".actionPerformed(ActionEvent): "+e.getMessage(), Debugable.EL_CRITICAL);
        }
    }
}
