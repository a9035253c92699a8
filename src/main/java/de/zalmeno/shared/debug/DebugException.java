/*
 * Unchecked exception with only a message, so no throws clause is needed.
 */
package de.zalmeno.shared.debug;

public class DebugException extends RuntimeException {
    public DebugException(String message) {
        super(message);
    }
}
