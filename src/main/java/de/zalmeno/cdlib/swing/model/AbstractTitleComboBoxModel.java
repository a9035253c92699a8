/*
 * Combo box model base tied to one title and the carrier it belongs to, for subclasses that show
 * or edit a field of that title. A title SELECTED event replaces both references together,
 * possibly with nulls, and makes the combo box re-read all entries.
 */
package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.swing.model.event.TitleChangedEvent;
import de.zalmeno.cdlib.swing.model.event.TitleComponentModel;
import de.zalmeno.cdlib.xml.SoundCarrier;
import de.zalmeno.cdlib.xml.Title;

import java.util.Vector;

public abstract class AbstractTitleComboBoxModel 
extends AbstractComboBoxModel
implements TitleComponentModel {
	protected Title title;
	protected SoundCarrier carrier;
	public AbstractTitleComboBoxModel(
	Vector items, SoundCarrier carrier, Title title) {
		super(items);
		this.carrier = carrier;
		this.title = title;
	}
	public void titleChanged(TitleChangedEvent evt) 
	throws Exception {
		if (evt.getAction() == TitleChangedEvent.SELECTED) {
			this.carrier = evt.getCarrier();
			this.title = evt.getTitle();
			fireContentsChanged(this, 0, getSize() - 1);
		}
	}
}
