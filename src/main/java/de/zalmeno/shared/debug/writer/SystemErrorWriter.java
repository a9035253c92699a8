package de.zalmeno.shared.debug.writer;

import de.zalmeno.shared.debug.DebugEntry;

import java.io.IOException;

/**
 * Uses <code>System.err</code> to print out
 * the errors.
 */

public class SystemErrorWriter implements DebugWriter {

	/* (non-Javadoc)
	 * @see de.zalmeno.shared.debug.writer.DebugWriter#write(de.zalmeno.shared.debug.DebugEntry)
	 */
	public void write (DebugEntry entry) throws IOException {
		System.err.println(entry.toString());
	}

}
