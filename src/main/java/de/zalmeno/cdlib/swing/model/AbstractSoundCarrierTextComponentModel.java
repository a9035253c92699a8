/*
 * Base for text-field models tied to a sound carrier: it keeps the carrier it was built with and
 * leaves reacting to carrier change events to subclasses.
 */
package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.swing.model.event.SoundCarrierChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierComponentModel;
import de.zalmeno.cdlib.xml.SoundCarrier;

import javax.swing.text.JTextComponent;

public abstract class 
AbstractSoundCarrierTextComponentModel
extends AbstractTextComponentModel
implements SoundCarrierComponentModel {
	protected SoundCarrier carrier;
	protected AbstractSoundCarrierTextComponentModel(
	JTextComponent component, SoundCarrier carrier) {
		super(component);
		this.carrier = carrier;
	}
	/**
	 * Declared to throw Exception, so whatever delivers the event must handle failures from any
	 * subclass.
	 */
	public abstract void soundCarrierChanged(SoundCarrierChangedEvent evt) 
	throws Exception;
}
