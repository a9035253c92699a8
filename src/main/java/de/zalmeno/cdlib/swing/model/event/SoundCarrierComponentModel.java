/*
 * Listener contract receiving SoundCarrierChangedEvent; implementations may throw any exception
 * back to the caller.
 */
package de.zalmeno.cdlib.swing.model.event;

public interface SoundCarrierComponentModel extends ComponentModel {

	public void soundCarrierChanged(SoundCarrierChangedEvent event) throws Exception;

}
