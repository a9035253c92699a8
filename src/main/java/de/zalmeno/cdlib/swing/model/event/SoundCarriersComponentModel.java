/*
 * Listener contract receiving SoundCarriersChangedEvent; implementations may throw any exception
 * back to the caller.
 */
package de.zalmeno.cdlib.swing.model.event;

public interface SoundCarriersComponentModel extends ComponentModel {

	public void soundCarriersChanged(SoundCarriersChangedEvent event) throws Exception;

}
