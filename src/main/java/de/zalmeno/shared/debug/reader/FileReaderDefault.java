/*
 * Keeps the file a FileReader works on, given at construction and replaceable later through
 * setFile.
 */
package de.zalmeno.shared.debug.reader;

import java.io.File;

public abstract class FileReaderDefault implements FileReader {

  /**
   * Stored as given, with no null check.
   */
  protected File file;

  // constructors

  public FileReaderDefault(File file) {
    this.file = file;
  }

  // methods

  public void setFile(File file) {
    this.file = file;
  }

  public File getFile() {
    return file;
  }
}
