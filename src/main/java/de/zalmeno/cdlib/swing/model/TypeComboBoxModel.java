/*
 * Combo box model for the type of the selected carrier, chosen from SoundCarrier.getTypes(). As
 * getItems is not overridden, the entries are the list the model was built with. Picking a type
 * writes it to the carrier, announces the carrier's library row as UPDATED and refreshes the box.
 */
package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersChangedEvent;
import de.zalmeno.cdlib.xml.SoundCarrier;

public class TypeComboBoxModel
extends AbstractSoundCarrierComboBoxModel {
	public TypeComboBoxModel() {
		super(SoundCarrier.getTypes(), null);
	}
	public Object getSelectedItem() {
		return (carrier != null) ? carrier.getCarrierType() : null;
	}
	public void setSelectedItem(Object anItem) {
		try {
			if (carrier != null) {
				// A non-String item throws ClassCastException, logged as critical below.
				carrier.setCarrierType((String) anItem);
				Application.env.models.fireSoundCarriersChanged(
					this, Application.env.carriers,
					Application.env.carriers.indexOf(carrier),
					SoundCarriersChangedEvent.UPDATED
				);
				fireContentsChanged(this, 0, 0);
			}
		} catch (Exception e) {
			Debugable.channel.error(e, 
				getClass().getName() + ".setSelectedItem(Object): " +
				e.getMessage(),
				Debugable.EL_CRITICAL
			);
		}
	}
}
