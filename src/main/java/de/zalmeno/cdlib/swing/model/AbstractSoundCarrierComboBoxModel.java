/*
 * Combo box model base tied to one sound carrier, held in the carrier field that subclasses read
 * and write for the selected item. A carrier SELECTED event swaps in the event's carrier, which
 * may be null, and makes the combo box re-read all entries.
 */
package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.swing.model.event.SoundCarrierChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierComponentModel;
import de.zalmeno.cdlib.xml.SoundCarrier;

import java.util.Vector;

public abstract class AbstractSoundCarrierComboBoxModel 
extends AbstractComboBoxModel
implements SoundCarrierComponentModel {
	protected SoundCarrier carrier;
	public AbstractSoundCarrierComboBoxModel(Vector items, SoundCarrier carrier) {
		super(items);
		this.carrier = carrier;
	}
	public void soundCarrierChanged(SoundCarrierChangedEvent evt) 
	throws Exception {
		if (evt.getAction() == SoundCarrierChangedEvent.SELECTED) {
			this.carrier = evt.getCarrier();
			fireContentsChanged(this, 0, getSize() - 1);
		}
	}
}
