package de.zalmeno.shared.debug.writer;

import de.zalmeno.shared.debug.Constants;
import de.zalmeno.shared.debug.DebugEntry;
import de.zalmeno.shared.debug.ErrorEntry;
import de.zalmeno.shared.debug.TraceEntry;

import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Only shows the error on a standard
 * <code>JOptionPane</code>.
 * If a <code>TraceEntry</code> is shown
 * a default info dialog pops up, for an
 * <code>ErrorEntry</code> an error dialog.
 * @see 
 * 	javax.swing.JOptionPane
 * @see
 * 	de.zalmeno.shared.debug.TraceEntry
 */
public class DialogWriter implements DebugWriter {
	
	/* (non-Javadoc)
	 * @see de.zalmeno.shared.debug.writer.DebugWriter#write(de.zalmeno.shared.debug.DebugEntry)
	 */
	
	public void write (DebugEntry entry) throws IOException {
		// Carriage returns become spaces before showing. The two checks are independent, so an
		// entry of neither type shows nothing.
		if (entry instanceof TraceEntry)
			JOptionPane.showMessageDialog(null, entry.toString().replace('\r', ' '), "Debug-Trace", 
					JOptionPane.INFORMATION_MESSAGE);
		// The showMessageDialog call is modal and blocks this thread. The entry's level indexes
		// EL_NAMES, so it must be a valid index.
		if (entry instanceof ErrorEntry)
			JOptionPane.showMessageDialog(null, entry.toString().replace('\r', ' '), Constants.EL_NAMES[entry.getLevel()], 
					JOptionPane.ERROR_MESSAGE);
	}

}
