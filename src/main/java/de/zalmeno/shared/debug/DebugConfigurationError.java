/*
 * An Error subclass carrying only a message, so callers need not declare or catch it.
 */
package de.zalmeno.shared.debug;

public class DebugConfigurationError extends Error {
    public DebugConfigurationError(String message) {
        super(message);
    }
}
