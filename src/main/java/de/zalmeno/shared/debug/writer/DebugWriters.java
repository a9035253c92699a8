package de.zalmeno.shared.debug.writer;

import de.zalmeno.shared.debug.ClassList;

/**
 * Defines the base methods to write to more than one.
 * Should behave like a <u>List</u> of objects that make some more stuff.
 * @see
 * 	de.zalmeno.shared.debug.writer.DebugWriter
 */

public interface DebugWriters extends DebugWriter, ClassList {

	/**
	 * Adds a new <u>DebugWriter</u> to the writers.
	 * @see
	 * 	de.zalmeno.shared.debug.writer.DebugWriter
	 * @param writer
	 *  The new writer to process the entries.
	 */
	public void add (DebugWriter writer);
	
	/**
	 * Returns the <u>DebugWriter</u> stored at the
	 * corresponding index.
	 * <code>list[index]</code>.
	 * @see
	 * 	de.zalmeno.shared.debug.writer.DebugWriter
	 * @param index
	 *  The index of the <u>DebugWriter</u>
	 * @return DebugWriter
	 *  The element at the position <code>index</code>
	 */
	public DebugWriter get (int index);
	
}
