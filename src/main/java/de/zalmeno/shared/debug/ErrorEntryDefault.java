/*
 * Models an error log entry: the shared entry fields plus an optional Throwable. toString prints
 * the level name and message, and adds the throwable's stack trace when the stack-trace verbose
 * bit is set. getEntity copies the state into an ErrorEntity, and the entity constructor reads it
 * back, so clone makes its copy through that entity. XML export uses the error tag as the element
 * name.
 */
package de.zalmeno.shared.debug;

import de.zalmeno.shared.tools.Tools;

import java.util.Date;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ErrorEntryDefault extends DebugEntryDefault
implements ErrorEntry, Constants {

  protected Throwable error = null;

  // constructors

  public ErrorEntryDefault() {
    super();

    // Only the no-argument constructor sets this default; the entity constructor takes the level
    // from the entity.
    level = EL_NOTICE;
  }

  public ErrorEntryDefault(DebugEntity entity) {
    super(entity);

    // The entity must be an ErrorEntity; any other DebugEntity fails here with a
    // ClassCastException.
    error = ((ErrorEntity) entity).error;
  }

  // methods

  public String toString() {
    StringBuffer buffer = new StringBuffer(super.toString());

    // The level is used as an index into EL_NAMES, so it must lie within that array's bounds.
    buffer.append(EL_NAMES[level]).append(": ").append(message);
    // Bit test, so the trace is printed whenever VM_STACKTRACE is among the flags, whatever other
    // flags are set.
    if ((verboseMode & VM_STACKTRACE) > 0) {
      if (error != null) {
        buffer.append("\n\n").append(Tools.stackTraceOf(error));
      }
    }
    return buffer.toString();
  }

  // accessors

  public void setError(Throwable error) {
    this.error = error;
  }

  public Throwable getError() {
    return error;
  }

  public DebugEntity getEntity() {
    DebugEntity entity = new ErrorEntity();

    entity.channelName = channelName != null ? new String(channelName) : null;
    entity.message = message != null ? new String(message) : null;
    entity.lastTimestamp = lastTimestamp != null
      ? new Date(lastTimestamp.getTime()) : null;
    entity.timestamp = timestamp != null
      ? new Date(timestamp.getTime()) : null;
    entity.verboseMode = verboseMode;

    ((ErrorEntity) entity).error = error;
    entity.level = level;

    return entity;
  }

  public Object clone() {
    return new ErrorEntryDefault(getEntity());
  }

  public Element createEntryElement(Document document) throws DOMException {
    return document.createElement(XML_ERROR);
  }
}
