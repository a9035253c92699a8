package de.zalmeno.shared.debug.writer;

import de.zalmeno.shared.debug.DebugEntry;

import java.io.IOException;

/**
 * Simple implement of basic elements of the interface.
 * Yet abstract because not <code>write</code> is implemented.
 */

public abstract class ConditionalWriterDefault implements ConditionalWriter {

	protected int level;
	
	/* (non-Javadoc)
	 * @see de.zalmeno.shared.debug.writer.ConditionalWriter#setLevel(int)
	 */

	public void setLevel (int level) {
		this.level = level;
	}
	
	public abstract void write (DebugEntry entry) throws IOException;
	
	/* (non-Javadoc)
	 * @see de.zalmeno.shared.debug.writer.ConditionalWriter#getLevel()
	 */
	
	public int getLevel () {
		return level;
	}
	
}
