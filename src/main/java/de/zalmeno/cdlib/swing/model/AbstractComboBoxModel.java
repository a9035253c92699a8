package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.swing.model.event.SoundCarriersChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersComponentModel;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public abstract class AbstractComboBoxModel 
extends DefaultComboBoxModel
implements SoundCarriersComponentModel {

	public AbstractComboBoxModel(Vector items) {
		super(items);
	}
	public void soundCarriersChanged(SoundCarriersChangedEvent evt) 
	throws Exception {
		if (evt.getAction() == 4 ||
				evt.getAction() == 0) {
			fireContentsChanged(this, 0, getSize() - 1);
		}
	}
}
