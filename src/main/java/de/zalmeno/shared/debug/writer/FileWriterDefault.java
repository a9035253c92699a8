package de.zalmeno.shared.debug.writer;

import java.io.File;

/**
 * Basic implement of a <u>FileWriter</u> holding the
 * file to write to.
 * Yet abstract because not <code>write</code> is implemented.
 */

public abstract class FileWriterDefault implements FileWriter {

	protected File file;

	/**
	 * Build <code>FileWriterDefault</code> with a 
	 * filereference.
	 * @param file
	 * 	The file to write the entries to.
	 */
	public FileWriterDefault (File file) {
		this.file = file;
	}

	/* (non-Javadoc)
	 * @see de.zalmeno.shared.debug.writer.FileWriter#setFile(java.io.File)
	 */

	public void setFile (File file) {
		this.file = file;
	}

	/* (non-Javadoc)
	 * @see de.zalmeno.shared.debug.writer.FileWriter#getFile()
	 */

	public File getFile () {
		return file;
	}

}
