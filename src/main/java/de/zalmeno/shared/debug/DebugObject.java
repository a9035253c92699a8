/*
 * Base class giving subclasses a way to report their own failures on both console streams.
 */
package de.zalmeno.shared.debug;

public abstract class DebugObject {

    protected void internalError(Throwable e) {
        // A null message is later shown as "<no message>".
        internalError(e, null);
    }

    protected void internalError(Throwable e, String message) {
        // Any Exception raised while reporting is swallowed, so it does not reach the caller.
        try {
            message = "DEBUG: INTERNAL ERROR: " + (message != null ? message : "<no message>");
            System.out.println(message);
            System.err.println(message);
            e.printStackTrace();
        }
        catch(Exception exception) {
            // nothing left to report to
        }
    }
}
