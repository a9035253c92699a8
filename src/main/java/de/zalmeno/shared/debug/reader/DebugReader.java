/*
 * Declares a single read operation returning an untyped List, possibly throwing IOException.
 */
package de.zalmeno.shared.debug.reader;

import java.io.IOException;
import java.util.List;

public interface DebugReader {

  // methods

  List read() throws IOException;
}
