/*
 * Extends DebugEntry with one constant, XML_TRACE, holding "TRACE".
 */
package de.zalmeno.shared.debug;

public interface TraceEntry extends DebugEntry {
  
  public final static String XML_TRACE = "TRACE";
}
