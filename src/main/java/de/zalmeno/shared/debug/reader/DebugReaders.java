/*
 * Combines reader and ClassList contracts, adding insertion and indexed lookup of readers.
 */
package de.zalmeno.shared.debug.reader;

import de.zalmeno.shared.debug.ClassList;

public interface DebugReaders extends DebugReader, ClassList {

  // methods

  void add(DebugReader reader);

  DebugReader get(int index);
}
