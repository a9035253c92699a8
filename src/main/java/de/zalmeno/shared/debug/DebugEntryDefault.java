/*
 * Holds the fields shared by trace and error entries: channel name, message, level, verbose mode,
 * and the timestamps of this entry and the previous one. It renders them as a text prefix or as an
 * XML element, while subclasses supply the element, cloning and conversion to a DebugEntity. toXML
 * and fromXML use the same attribute names, child names and date format, so an entry written by
 * one can be read back by the other.
 */
package de.zalmeno.shared.debug;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class DebugEntryDefault implements DebugEntry, Constants {

    protected int level = EL_NOERROR;
    protected String channelName;
    protected String message;
    protected Date lastTimestamp;
    protected Date timestamp;
    protected int verboseMode;
    /**
     * Each entry owns its formatter because SimpleDateFormat keeps mutable state; timestamps
     * survive an XML round trip only to the precision DATE_FORMAT keeps.
     */
    protected SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);

    public DebugEntryDefault() {
        this.channelName = cSYSTEM;
        this.message = "<no message>";
        this.lastTimestamp = new Date();
        this.timestamp = new Date();
        this.verboseMode = VM_TIMESTAMP | VM_CHANNELNAME;
    }

    /**
     * Copies the entity's fields into new String and Date objects, so later changes to the
     * entity's dates don't reach this entry; null fields stay null.
     */
    public DebugEntryDefault(DebugEntity entity) {
        this.channelName    = entity.channelName != null ? new String(entity.channelName) : null;
        this.message        = entity.message != null ? new String(entity.message) : null;
        this.lastTimestamp  = entity.lastTimestamp != null ? new Date(entity.lastTimestamp.getTime()) : null;
        this.timestamp      = entity.timestamp != null ? new Date(entity.timestamp.getTime()) : null;
        this.verboseMode    = entity.verboseMode;
        this.level          = entity.level;
    }

    /**
     * Builds only the prefix, never the message. With VM_CHANNELNAME and VM_TIMESTAMP on channel
     * "db" it yields "db: <time>: ". With only VM_LASTCALL and a 15 ms gap it yields " (15ms): ".
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("");
        if ((verboseMode & VM_CHANNELNAME) > 0) {
            buffer.append(channelName).append(": ");
        }
        if ((verboseMode & VM_TIMESTAMP) > 0) {
            buffer.append(format.format(timestamp));
        }
        if ((verboseMode & VM_LASTCALL) > 0) {
            buffer.append(" (");
            // Needs both timestamps set; the value is the gap in milliseconds since the channel's
            // previous entry of this kind.
            buffer.append(String.valueOf(timestamp.getTime() - lastTimestamp.getTime()));
            buffer.append("ms)");
        }
        // A single ": " separator follows whichever time parts were written.
        if (((verboseMode & VM_TIMESTAMP) > 0) || ((verboseMode &VM_LASTCALL) > 0)) {
            buffer.append(": ");
        }
        return buffer.toString();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setLastTimestamp(Date lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public Date getLastTimestamp() {
        return lastTimestamp;
    }

    public void setVerboseMode(int verboseMode) {
        this.verboseMode = verboseMode;
    }

    public int getVerboseMode() {
        return verboseMode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public abstract Object clone();

    public abstract Element createEntryElement(Document document) throws DOMException;

    /**
     * Writes channel, level and verbose mode as attributes and message and timestamps as child elements.
     */
    public Element toXML(Document document) throws DOMException {
        Element element = createEntryElement(document);
        // Null fields are written as empty text, so the element always has all three attributes
        // and three children.
        element.setAttribute(XML_CHANNEL, channelName != null ? new String(channelName) : "");
        element.setAttribute(XML_LEVEL, "" + level);
        element.setAttribute(XML_VM, "" + verboseMode);
        Node node = document.createElement(XML_MESSAGE);
        node.appendChild(document.createTextNode((message != null) ? new String(message) : ""));
        element.appendChild(node);
        node = document.createElement(XML_TIMESTAMP);
        node.appendChild(document.createTextNode((timestamp != null) ? format.format(timestamp) : ""));
        element.appendChild(node);
        node = document.createElement(XML_LAST);
        node.appendChild(document.createTextNode((lastTimestamp != null) ? format.format(lastTimestamp) : ""));
        element.appendChild(node);
        return element;
    }

    /**
     * Reads the entry back from the layout written by toXML.
     */
    public void fromXML(Element element) throws DOMException {
        try {
            // Rejects an element whose tag does not match this subclass, so a trace element can't
            // be read into an error entry or the other way round.
            if ((this instanceof TraceEntry && !TraceEntry.XML_TRACE.equals(element.getTagName())) || (this instanceof ErrorEntry && !ErrorEntry.XML_ERROR.equals(element.getTagName()))) {
                throw new DOMException(DOMException.SYNTAX_ERR, "Illegal entry type for this instance.");
            }
            // Fields are overwritten one at a time, so a failure partway leaves the earlier ones
            // already changed.
            channelName = new String(element.getAttribute(XML_CHANNEL));
            level = Integer.parseInt(element.getAttribute(XML_LEVEL));
            verboseMode = Integer.parseInt(element.getAttribute(XML_VM));
            // Takes the first matching descendant element; a missing child makes item(0) null and
            // ends in the catch below.
            message = element.getElementsByTagName(XML_MESSAGE).item(0).getTextContent();
            timestamp = format.parse(element.getElementsByTagName(XML_TIMESTAMP).item(0).getTextContent());
            lastTimestamp = format.parse(element.getElementsByTagName(XML_LAST).item(0).getTextContent());
        }
        catch (Exception e) {
            // Every failure, including the tag check above and number or date parse errors, is
            // rethrown as a DOMException SYNTAX_ERR with the cause's class and message.
            throw new DOMException(DOMException.SYNTAX_ERR, "DebugEntryDefault.fromXML: " + e.getClass().getName() + ": " + e.getMessage());
        }
    }

    public abstract DebugEntity getEntity();

}
