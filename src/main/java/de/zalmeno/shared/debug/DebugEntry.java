/*
 * Defines a cloneable debug entry that can be written to and read from XML, carrying message,
 * channel, level, verbose mode and two timestamps. The XML_ names are the tag names that the
 * export and import use.
 */
package de.zalmeno.shared.debug;

import de.zalmeno.shared.xml.XMLExportable;
import de.zalmeno.shared.xml.XMLImportable;

import java.util.Date;

public interface DebugEntry extends Cloneable, XMLExportable, XMLImportable {

    /**
     * Date pattern of day, month and year, then time of day to milliseconds.
     */
    String DATE_FORMAT = "dd.MM.yyyy - HH:mm:ss.SSS";

    String XML_CHANNEL   = "channel";

    String XML_LEVEL     = "level";

    String XML_VM        = "vm";

    String XML_TIMESTAMP = "TIMESTAMP";

    String XML_DEBUG     = "DEBUG";

    String XML_LAST      = "LAST";

    String XML_MESSAGE   = "MESSAGE";

    String toString();

    void setMessage(String message);

    String getMessage();

    void setChannelName(String channelName);

    String getChannelName();

    void setTimestamp(Date timestamp);

    Date getTimestamp();

    void setLastTimestamp(Date lastTimestamp);

    Date getLastTimestamp();

    void setVerboseMode(int verboseMode);

    int getVerboseMode();

    void setLevel(int level);

    int getLevel();

    /**
     * Returns the entry's fields as a serializable DebugEntity.
     */
    DebugEntity getEntity();

    Object clone();
}
