package de.zalmeno.shared.debug.writer;

import de.zalmeno.shared.debug.DebugEntry;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes each error and/or trace into a textfile.
 * The filename is set by the constructor.<br>
 * <br> 
 * It will write every single entry into the 
 * text file. If the file already exists
 * the file won't be overwritten, but expanded.
 * @see
 * 	java.io.FileWriter
 * @see
 * 	java.io.PrintWriter
 */
public class TextWriter extends FileWriterDefault {

	/**
	 * Build <code>TextWriter</code> with a 
	 * filereference.
	 * @param file
	 * 	The file to write the errors to
	 * 	or create(<code>exists()</code>).<br>
	 * 	Attention: If the file is prepared it will 
	 * 	<code>not</code> be critically tested.  
	 * @see 
	 * 	java.io.File 
	 */
	public TextWriter (File file) {
		super (file);
	}

	/* (non-Javadoc)
	 * @see de.zalmeno.shared.debug.writer.DebugWriter#write(de.zalmeno.shared.debug.DebugEntry)
	 */
	
	public void write (DebugEntry entry) throws IOException {
		PrintWriter myOutput = null;
		java.io.FileWriter fw = null;
		try {
			fw = new java.io.FileWriter(file.getAbsolutePath(), true);
			myOutput = new PrintWriter(fw);
			myOutput.println(entry.toString());
		} finally {
			if (myOutput != null)
				myOutput.close();
		}
	}

}
