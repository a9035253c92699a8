/*
 * Models a trace log entry that adds no fields to the base entry. Its text form is the base prefix
 * followed by the message. getEntity copies the state into a TraceEntity that the entity
 * constructor accepts again, which is how clone works. XML export uses the trace tag as the
 * element name.
 */
package de.zalmeno.shared.debug;

import java.util.Date;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TraceEntryDefault extends DebugEntryDefault 
implements TraceEntry, Constants {

  // constructors

  public TraceEntryDefault() {
    super();

    // Only the no-argument constructor sets this default trace level.
    level = TL_5;
  }

  public TraceEntryDefault(DebugEntity entity) {
    // The cast rejects any entity that is not a TraceEntity with a ClassCastException.
    super((TraceEntity) entity);
  }

  // methods

  public String toString() {
    StringBuffer buffer = new StringBuffer(super.toString());

    buffer.append(message);

    return buffer.toString();
  }

  public DebugEntity getEntity() {
    DebugEntity entity = new TraceEntity();

    entity.channelName = channelName != null ? new String(channelName) : null;
    entity.message = message != null ? new String(message) : null;
    entity.lastTimestamp = lastTimestamp != null 
      ? new Date(lastTimestamp.getTime()) : null;
    entity.timestamp = timestamp != null 
      ? new Date(timestamp.getTime()) : null;
    entity.verboseMode = verboseMode;
    // Unlike the error entry, no Throwable is carried over, because a trace entry has none.
    entity.level = level;

    return entity;
  }

  public Object clone() {
    return new TraceEntryDefault(getEntity());
  }

  public Element createEntryElement(Document document) throws DOMException {
    return document.createElement(XML_TRACE);
  }
}
