package de.zalmeno.shared.debug.writer;

import java.io.File;

/**
 * Specific implementation of <u>DebugWriter</u> with extended
 * ability to work file based.
 * @see 
 * 	de.zalmeno.shared.debug.writer.DebugWriter
 */

public interface FileWriter extends DebugWriter {
	
	/**
	 * Defines the file to write to. Must follow the 
	 * current implementation of the writer. This rule
	 * won't be checked in here.
	 * @see
	 * 	java.io.File
	 * @param file
	 * 	The file to get the entries.
	 */
	public void setFile (File file);
	
	/**
	 * Returns the actual used file reference.
	 * @see
	 * 	java.io.File
	 * @return File
	 * 	The location(file) to write to.
	 */
	public File getFile ();
	
}
