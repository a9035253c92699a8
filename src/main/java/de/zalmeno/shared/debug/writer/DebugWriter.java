package de.zalmeno.shared.debug.writer;

import de.zalmeno.shared.debug.DebugEntry;

import java.io.IOException;

/**
 * Defines the base methods to write errors.
 * The storage and method is fully implementation dependent.
 * @see
 * 	de.zalmeno.shared.debug.DebugEntry 
 * @see
 * 	DebugWriters
 */

public interface DebugWriter {

	/**
	 * Writes the error to an unknown place 
	 * directly or indirectly.
	 * @param entry 
	 * 	The error to save or process.
	 * @throws IOException
	 * 	If the entry couldn't be written.
	 */
	public void write (DebugEntry entry) throws IOException;
	
}
