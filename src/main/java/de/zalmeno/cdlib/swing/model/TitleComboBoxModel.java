/*
 * Combo box model for the name of the selected title, listing all title names in the library. A
 * chosen String becomes the title's name, and TITLE_UPDATED with the title's index makes the
 * titles table redraw that row. Other item types raise IllegalArgumentException, which is caught
 * and logged; nothing happens while no title or carrier is selected.
 */
package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierChangedEvent;
import de.zalmeno.cdlib.xml.SoundCarriers;

import java.util.Vector;

public class TitleComboBoxModel
extends AbstractTitleComboBoxModel {
	public TitleComboBoxModel(SoundCarriers carriers) {
		super(carriers.getTitles(), null, null);
	}
	protected Vector getItems(SoundCarriers carriers) {
		return carriers.getTitles();
	}
	public Object getSelectedItem() {
		return (title != null) ? title.getName() : null;
	}
	public void setSelectedItem(Object obj) {
		try {
			if (title != null && carrier != null) {
				if (obj instanceof String) {
					title.setName((String) obj);
					Application.env.models.fireSoundCarrierChanged(
						this, carrier, carrier.indexOf(title)
						, SoundCarrierChangedEvent.TITLE_UPDATED
					);
				} else {
					throw new IllegalArgumentException(
						"Item must be a string."
					);
				}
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
