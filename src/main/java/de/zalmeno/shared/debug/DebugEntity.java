/*
 * Serializable holder of one debug entry's public fields, where level starts at 0, matching
 * EL_NOERROR.
 */
package de.zalmeno.shared.debug;

import java.io.Serializable;
import java.util.Date;

public abstract class DebugEntity implements Serializable {

    public int level = 0;
    public String channelName;
    public String message;
    public Date lastTimestamp;
    public Date timestamp;
    public int verboseMode;
}
