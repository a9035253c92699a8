package de.zalmeno.shared.debug.writer;

/**
 * A <code>DebugWriter</code> that holds an
 * internal level.
 * 
 * @see
 * 	de.zalmeno.shared.debug.writer.DebugWriter
 */

public interface ConditionalWriter extends DebugWriter {

	/**
	 * Sets the minimum value of the 
	 * value to write.
	 * @param level
	 * 	the new level
	 */
	public void setLevel (int level);
	
	/**
	 * Returns the current level of the
	 * Writer.
	 * @return int
	 * 	the current level
	 */
	public int getLevel ();
	
}
