/*
 * Holds the channel name strings, which Constants inherits for all its users.
 */
package de.zalmeno.shared.debug;

public interface Channels {

    String cSYSTEM = "system";

    String cCDLIB = "cdlib";
}
