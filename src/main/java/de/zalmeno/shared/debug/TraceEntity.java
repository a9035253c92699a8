/*
 * Adds no members to DebugEntity; it only declares Serializable.
 */
package de.zalmeno.shared.debug;

import java.io.Serializable;

public class TraceEntity extends DebugEntity implements Serializable {
}
