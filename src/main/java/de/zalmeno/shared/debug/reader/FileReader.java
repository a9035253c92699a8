package de.zalmeno.shared.debug.reader;

import java.io.File;

/**
 * A reader bound to a File through a setter and a getter.
 */
public interface FileReader extends DebugReader {

  // methods

  void setFile(File file);

  File getFile();
}
