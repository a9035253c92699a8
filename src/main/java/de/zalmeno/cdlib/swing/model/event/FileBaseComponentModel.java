/*
 * Listener contract receiving FileBaseChangedEvent; implementations may throw any exception back
 * to the caller.
 */
package de.zalmeno.cdlib.swing.model.event;

public interface FileBaseComponentModel extends ComponentModel {

	public void fileBaseChanged(FileBaseChangedEvent event) throws Exception ;

}
