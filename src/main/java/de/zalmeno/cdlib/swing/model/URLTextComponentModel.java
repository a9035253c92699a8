/*
 * Binds a text field to the URL of the selected title: selection events store the carrier and
 * title and show its URL, and edits write the URL back and announce TITLE_UPDATED for that title's
 * position.
 */
package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierChangedEvent;
import de.zalmeno.cdlib.swing.model.event.TitleChangedEvent;

import javax.swing.text.JTextComponent;

public class URLTextComponentModel extends AbstractTitleTextComponentModel {

	/**
	 * Konstruiert ein neues TextComponentModel, das ein Feld vom Typ JTextComponent 
	 * verbindet.
	 * 
	 * @param component das Textfeld, das verbunden werden soll.
	 */
	public URLTextComponentModel(JTextComponent component) {
		super(component, null, null);
	}

	protected void doChange(String value) {

		try {

			if (title != null && carrier != null) {
				title.setURL(value);
				// The index must lie in 0..size-1, or the TITLE_UPDATED event throws
				// IllegalArgumentException, which the catch below logs.
				Application.env.models.fireSoundCarrierChanged(this, carrier, carrier.indexOf(title), SoundCarrierChangedEvent.TITLE_UPDATED);	
			}
			
		} catch (Exception e) {
			Debugable.channel.error(e, getClass().getName()+".doChange(String): "+e.getMessage(), Debugable.EL_CRITICAL);
		}
		
	}

	public void titleChanged(TitleChangedEvent evt) throws Exception {

		// Other actions are ignored, so carrier and title keep the last selection.
		if (evt.getAction() == TitleChangedEvent.SELECTED) {
			carrier = evt.getCarrier();
			title = evt.getTitle();
			setText((title != null) ? title.getURL() : null);
		}

	}

}
