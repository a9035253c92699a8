/*
 * Supplies one lazily created, process-wide ChannelFactory. The first getInstance call
 * instantiates the class named by the property keyed with this class's name, falling back to
 * ChannelFactoryDefault when that fails for any reason. Later calls return the same instance.
 */
package de.zalmeno.shared.debug;

import de.zalmeno.shared.tools.Properties;

public abstract class ChannelFactory extends DebugObject {

    protected static final String DEFAULT_FACTORY = "de.zalmeno.shared.debug.ChannelFactoryDefault";

    private static ChannelFactory instance = null;

    private static ChannelFactory lookup() throws Exception {
        try {
            return (ChannelFactory)Class.forName(new Properties().getProperty(ChannelFactory.class.getName())).newInstance();
        }
        catch (Exception e) {
            // Also reached when the property is absent, since Class.forName throws on a null name.
            return (ChannelFactory)Class.forName(DEFAULT_FACTORY).newInstance();
        }

    }

    public static synchronized ChannelFactory getInstance() throws DebugConfigurationError {
        try {
            if (instance == null) {
                instance = lookup();
            }
            return instance;
        }
        catch(Exception e) {
            // Thrown only when the default factory class cannot be loaded or instantiated either.
            throw new DebugConfigurationError("No available ChannelFactory implementations!");
        }
    }

    public abstract Channel getChannel();

    public abstract Channel getChannel(String name);
}
