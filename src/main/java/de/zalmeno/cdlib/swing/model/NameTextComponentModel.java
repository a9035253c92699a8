/*
 * Text field model that shows and edits the name of the selected sound carrier. A carrier SELECTED
 * event stores the carrier and loads its name, or null text when none is selected. Each text
 * passed to doChange is written back as the name, and the carrier's library row is announced as
 * UPDATED so the main table redraws it; with no carrier the text is dropped.
 */
package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersChangedEvent;

import javax.swing.text.JTextComponent;

public class NameTextComponentModel
extends AbstractSoundCarrierTextComponentModel {
	public NameTextComponentModel(JTextComponent component) {
		super(component, null);
	}
	protected void doChange(String text) {
		try {
			if (carrier != null) {
				carrier.setName(text);
				Application.env.models.fireSoundCarriersChanged(
					this, Application.env.carriers,
					Application.env.carriers.indexOf(carrier),
					SoundCarriersChangedEvent.UPDATED
				);
			}
		} catch (Exception e) {
			Debugable.channel.error(e, 
				getClass().getName() + ".doChange(String): " +
				e.getMessage(),
				Debugable.EL_CRITICAL
			);
		}
	}
	public void soundCarrierChanged(SoundCarrierChangedEvent evt) 
	throws Exception {
		if (evt.getAction() == SoundCarrierChangedEvent.SELECTED) {
			carrier = evt.getCarrier();
			setText((carrier != null) ? carrier.getName() : null);
		}
	}
}
