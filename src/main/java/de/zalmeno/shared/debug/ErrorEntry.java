/*
 * Extends the debug entry contract with a Throwable and its XML tag name.
 */
package de.zalmeno.shared.debug;

public interface ErrorEntry extends DebugEntry {
    String XML_ERROR = "ERROR";
    void setError(Throwable error);
    Throwable getError();
}
