/*
 * Combo box model base that can read its entries live from the open library instead of from the
 * list it was built with. getSize and getElementAt both call getItems with
 * Application.env.carriers each time; a non-null result wins, otherwise the DefaultComboBoxModel's
 * own items are used.
 */
package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersComponentModel;
import de.zalmeno.cdlib.xml.SoundCarriers;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public abstract class AbstractComboBoxModel 
extends DefaultComboBoxModel
implements SoundCarriersComponentModel {

	public AbstractComboBoxModel(Vector items) {
		super(items);
	}
	/**
	 * Returns the list of the library that is open, or null where
	 * the model keeps the items it was built with.
	 */
	protected Vector getItems(SoundCarriers carriers) {
		return null;
	}
	public int getSize() {
		Vector items = getItems(Application.env.carriers);
		return (items != null) ? items.size() : super.getSize();
	}
	public Object getElementAt(int index) {
		Vector items = getItems(Application.env.carriers);
		return (items != null) ? items.get(index) : super.getElementAt(index);
	}
	public void soundCarriersChanged(SoundCarriersChangedEvent evt) 
	throws Exception {
		if (evt.getAction() == SoundCarriersChangedEvent.CACHE_REFRESH ||
				evt.getAction() == SoundCarriersChangedEvent.DATA_CHANGED) {
			// After a library refresh or data change, every entry is re-read; for an empty list
			// the range passed is 0 to -1.
			fireContentsChanged(this, 0, getSize() - 1);
		}
	}
}
