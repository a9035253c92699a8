/*
 * Caches one ChannelDefault per name in a Hashtable, creating and registering it on first request;
 * the no-argument getChannel returns the channel named cSYSTEM.
 */
package de.zalmeno.shared.debug;

import java.util.Hashtable;

public class ChannelFactoryDefault extends ChannelFactory implements Constants {

    protected Hashtable channels = new Hashtable();

    protected Channel newChannel(String name) {
        ChannelDefault channel = new ChannelDefault(name);
        channels.put(name, channel);
        return channel;
    }

    public Channel getChannel() {
        return getChannel(cSYSTEM);
    }

    public synchronized Channel getChannel(String name) {
        try {
            // Synchronized so two threads asking for the same new name get one shared channel; a
            // null name makes the Hashtable throw, which ends as a DebugException.
            return channels.containsKey(name) ? (Channel)channels.get(name) : newChannel(name);
        }
        catch(Exception e) {
            internalError(e, "Debug.getChannel(String): " + e.getMessage());
            throw new DebugException("Fatal error initalizing debug channel. See logs.");
        }
    }
}
