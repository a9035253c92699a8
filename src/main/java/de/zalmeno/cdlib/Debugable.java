package de.zalmeno.cdlib;

import de.zalmeno.shared.debug.Channel;
import de.zalmeno.shared.debug.ChannelFactory;

/**
 * The Debugable-Interface is only used as a base to make available
 * a common debug-channel.
 * 
 */
public interface Debugable extends de.zalmeno.shared.debug.Debugable
{
  /**
   * One shared channel, fetched once when the interface is initialized.
   */
  public static Channel channel = 
    ChannelFactory.getInstance().getChannel(cCDLIB);
}
