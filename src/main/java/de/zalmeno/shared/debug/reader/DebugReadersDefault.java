/*
 * Keeps readers in the inherited list and reads them in index order, appending each one's results
 * to one new list. Exceptions from a reader, or from casting a non-reader element, go to
 * internalError.
 */
package de.zalmeno.shared.debug.reader;

import de.zalmeno.shared.debug.ClassListDefault;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DebugReadersDefault extends ClassListDefault 
implements DebugReaders {

  // methods

  public void add(DebugReader reader) {
    list.add(reader);
  }

  public DebugReader get(int index) {
    return (DebugReader) list.get(index);
  }

  public List read() throws IOException {
    // This local list shadows the inherited field, so results go to a fresh list and the stored
    // readers stay unchanged.
    List list = new ArrayList();

    DebugReader reader;

    for (int i = 0; i < size(); i++) {
      try {
        reader = get(i);
        list.addAll(reader.read());
      } catch (Exception e) {
        // The message is prefixed with the method name.
        internalError(e, "DebugReaders.read: " + e.getMessage());
      }
    }

    return list;
  }
}
