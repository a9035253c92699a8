/*
 * Combo box model for the release year of the selected carrier. The entries are a fixed list of
 * year strings, because getItems is not overridden here. The carrier keeps its release as a date;
 * the yyyy format turns it into the four-digit year shown, and parses a picked year back into a
 * date before the carrier's row is announced as UPDATED.
 */
package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersChangedEvent;

import java.text.SimpleDateFormat;
import java.util.Vector;

public class ReleaseComboBoxModel
extends AbstractSoundCarrierComboBoxModel {
	protected SimpleDateFormat parser;
	/**
	 * Years 1900 through 2199 as strings, 300 entries.
	 */
	protected static Vector createReleases() {
		Vector vec = new Vector();
		for (int i = 1900; i < 2200; i++) {
			vec.add(String.valueOf(i));
		}
		return vec;
	}
	public ReleaseComboBoxModel() {
		super(createReleases(), null);
		parser = new SimpleDateFormat("yyyy");
	}
	public Object getSelectedItem() {
		if (carrier != null && carrier.getRelease() != null) {
			return parser.format(carrier.getRelease());
		} else {
			return null;
		}
	}
	public void setSelectedItem(Object str) {
		try {
			if (carrier != null) {
				carrier.setRelease(parser.parse((String) str));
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
