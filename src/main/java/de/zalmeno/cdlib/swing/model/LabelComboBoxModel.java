/*
 * Combo box model for the music label of the selected carrier. It offers the library's labels,
 * fetched fresh through getItems, and the selected item is the carrier's label itself. Picking an
 * item writes the label into the carrier and announces its library row as UPDATED, so the main
 * table redraws it.
 */
package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersChangedEvent;
import de.zalmeno.cdlib.xml.SoundCarriers;

import java.util.Vector;

public class LabelComboBoxModel
extends AbstractSoundCarrierComboBoxModel {
	public LabelComboBoxModel(SoundCarriers carriers) {
		super(carriers.getLabels(), null);
	}
	protected Vector getItems(SoundCarriers carriers) {
		return carriers.getLabels();
	}
	public Object getSelectedItem() {
		return (carrier != null) ? carrier.getMusicLabel() : null;
	}
	public void setSelectedItem(Object obj) {
		try {
			if (carrier != null) {
				// A non-String item throws ClassCastException here, which the catch below logs as
				// critical; with no carrier nothing happens.
				carrier.setMusicLabel((String) obj);
				Application.env.models.fireSoundCarriersChanged(
					this, Application.env.carriers,
					Application.env.carriers.indexOf(carrier),
					SoundCarriersChangedEvent.UPDATED
				);
				fireContentsChanged(this, 0, 0);
			}
		} catch (Exception e) {
			Debugable.channel.error(e, 
				getClass().getName() + 
				".setSelectedItem(Object): " +
				e.getMessage(),
				Debugable.EL_CRITICAL
			);
		}
	}
}
