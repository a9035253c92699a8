/*
 * Combo box model for the artist of the selected carrier, offering the library's artist list.
 * Picking an artist writes it to the carrier, sends TITLES_CHANGED for non-samplers and an UPDATED
 * event for the carrier's library row. It also follows title edits: when a title of the current
 * carrier is updated, the carrier's artist is reset, either to the sampler marker or to that
 * title's artist, and the box cb is enabled only for non-samplers.
 */
package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersChangedEvent;
import de.zalmeno.cdlib.xml.SoundCarrier;
import de.zalmeno.cdlib.xml.SoundCarriers;

import java.util.Vector;

import javax.swing.JComboBox;

public class SoundCarrierArtistComboBoxModel
extends AbstractSoundCarrierComboBoxModel {
	protected JComboBox cb;
	public SoundCarrierArtistComboBoxModel(
	SoundCarriers carriers, JComboBox cb) {
		super(carriers.getArtists(), null);
		this.cb = cb;
	}
	protected Vector getItems(SoundCarriers carriers) {
		return carriers.getArtists();
	}
	public Object getSelectedItem() {
		return (carrier != null) ? carrier.getArtist() : null;
	}
	public void setSelectedItem(Object obj) {
		try {
			if (carrier != null) {
				carrier.setArtist((String) obj);
				// Only a non-sampler sends TITLES_CHANGED, which makes the titles table reload and
				// reselect the first title.
				if (! carrier.isSampler()) {
					Application.env.models.fireSoundCarrierChanged(
						this, carrier, SoundCarrierChangedEvent.TITLES_CHANGED
					);
				}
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
	public void soundCarrierChanged(SoundCarrierChangedEvent evt) 
	throws Exception {
		super.soundCarrierChanged(evt);
		// The superclass has already stored the event's carrier; a null carrier leaves the box's
		// enabled state as it was.
		if (evt.getAction() == SoundCarrierChangedEvent.SELECTED && carrier != null) {
			cb.setEnabled(! carrier.isSampler());
		}
		if (
			evt.getAction() == SoundCarrierChangedEvent.TITLE_UPDATED &&
			evt.getCarrier() == carrier &&
			carrier != null
		) {
			if (carrier.isSampler()) {
				carrier.setArtist(SoundCarrier.SAMPLER_ARTIST);
				cb.setEnabled(false);
			} else {
				// evt.getIndex() is the position of the updated title within this carrier.
				carrier.setArtist(carrier.get(evt.getIndex()).getArtist());
				cb.setEnabled(true);
			}
			Application.env.models.fireSoundCarriersChanged(
				this, Application.env.carriers,
				Application.env.carriers.indexOf(carrier),
				SoundCarriersChangedEvent.UPDATED
			);
			fireContentsChanged(this, 0, 0);
		}
	}
}
