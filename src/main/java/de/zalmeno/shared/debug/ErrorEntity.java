/*
 * Adds the reported Throwable to the serializable debug entity fields.
 */
package de.zalmeno.shared.debug;

import java.io.Serializable;

public class ErrorEntity extends DebugEntity implements Serializable {

    public Throwable error;
}
