/*
 * Marker listener type combining EventListener and Debugable, adding no methods.
 */
package de.zalmeno.cdlib.swing.model.event;

import de.zalmeno.cdlib.Debugable;

import java.util.EventListener;

public interface ComponentModel extends EventListener, Debugable {

}
