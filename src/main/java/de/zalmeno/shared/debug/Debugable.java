/*
 * Gives implementing classes shared constants: the default system channel from ChannelFactory,
 * plus one dialog, one System.out and one System.err writer. Interface fields are static, so they
 * are created once when Debugable is initialized, and a ChannelFactory failure happens during that
 * initialization.
 */
package de.zalmeno.shared.debug;

import de.zalmeno.shared.debug.writer.DialogWriter;
import de.zalmeno.shared.debug.writer.SystemErrorWriter;
import de.zalmeno.shared.debug.writer.SystemOutWriter;

public interface Debugable extends Constants {

    Channel channel = ChannelFactory.getInstance().getChannel();

    /**
     * Dialog-Ausgabe
     */
    DialogWriter DIALOG=new DialogWriter();

    /**
     * System.out-Ausgabe
     */
    SystemOutWriter SYSTEM_OUT = new SystemOutWriter();

    /**
     * System.err-Ausgabe
     */
    SystemErrorWriter SYSTEM_ERROR = new SystemErrorWriter();
}
