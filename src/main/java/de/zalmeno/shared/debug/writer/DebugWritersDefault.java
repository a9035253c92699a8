package de.zalmeno.shared.debug.writer;

import de.zalmeno.shared.debug.ClassListDefault;
import de.zalmeno.shared.debug.DebugEntry;

import java.io.IOException;

/**
 * Implement of <u>DebugWriters</u>.
 * Should behave like a <u>List</u> of <u>DebugWriter</u>.<br>
 * Use any <u>Class</u> to handle targets for the stored <u>DebugEntry</u>s
 * @see
 * 	de.zalmeno.shared.debug.writer.DebugWriters
 * @see
 * 	de.zalmeno.shared.debug.writer.DebugWriter
 */

public class DebugWritersDefault
	extends ClassListDefault
	implements DebugWriters {

	/* (non-Javadoc)
	 * @see de.zalmeno.shared.debug.writer.DebugWriters#add(de.zalmeno.shared.debug.writer.DebugWriter)
	 */
	
	public void add (DebugWriter writer) {
		list.add(writer);
	}

	/* (non-Javadoc)
	 * @see de.zalmeno.shared.debug.writer.DebugWriters#get(int)
	 */

	public DebugWriter get (int index) {
		return (DebugWriter)list.get(index);
	}
	
	/* (non-Javadoc)
	 * @see de.zalmeno.shared.debug.writer.DebugWriter#write(de.zalmeno.shared.debug.DebugEntry)
	 */
	
	public void write (DebugEntry entry) throws IOException {
		for (int i = 0; i < size(); i++)
			try {
				get(i).write(entry);
			} catch (Exception e) {
				internalError(e, "DebugWriters.write: " + e.getMessage());
			}
	}
	
}
