/*
 * Listener contract receiving TitleChangedEvent; implementations may throw any exception back to
 * the caller.
 */
package de.zalmeno.cdlib.swing.model.event;

public interface TitleComponentModel extends ComponentModel {

	public void titleChanged(TitleChangedEvent event) throws Exception;
	
}
