package de.zalmeno.shared.debug.writer;

import de.zalmeno.shared.tools.FileCache;

import java.io.File;

/**
 * Basic implement of a <u>FileCacheWriter</u> using the
 * shared <code>FileCache</code> instance.
 */

public abstract class FileCacheWriterDefault extends FileWriterDefault implements FileCacheWriter {

	protected FileCache 	cache 		= FileCache.getInstance();
	protected boolean 		useCache 	= false;
	
	/**
	 * Build <code>FileCacheWriterDefault</code> with a 
	 * filereference.
	 * @param file
	 * 	The file to read and write the errors to
	 * 	or create(<code>exists()</code>).<br>
	 * 	Attention: If the file is prepared it will 
	 * 	<code>not</code> be critically tested.  
	 * @see 
	 * 	java.io.File 
	 */
	public FileCacheWriterDefault (File file) {
		super (file);
	}
	
	/**
	 * Access for the current internal <code>FileCache</code>.
	 * Some methods can be accessed.
	 * @see
	 * 	de.zalmeno.shared.tools.FileCache
	 * @return FileCache
	 * 	The <code>FileCache</code> used.
	 */
	public FileCache getCache () {
		return cache;
	}
	
	/**
	 * Specifies wether to use the cache, or not.
	 * To use the cache increases memory but can skip
	 * reading the file before each write.
	 * @param flag
	 * 	The requested state of the cache usage.
	 * @see
	 * 	#getUseCache()
	 */
	public void setUseCache (boolean flag) {
		useCache = flag;
	}

	/**
	 * Returns the requested state of the cache usage.
	 * To use the cache increases memory but can skip
	 * reading the file before each write.
	 * @see
	 * 	#setUseCache(boolean)
	 * @return boolean
	 * 	<code>true</code> if the cache is used.
	 */
	public boolean getUseCache () {
		return useCache;
	}
}
