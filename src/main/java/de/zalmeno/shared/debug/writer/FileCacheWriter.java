package de.zalmeno.shared.debug.writer;

import de.zalmeno.shared.tools.FileCache;

/**
 * It is only basic a interface describing a <u>FileWriter</u> that
 * uses a <u>FileCache</u> to work on. Is intended for the ability
 * to minimize runtime.
 * @see
 * 	de.zalmeno.shared.debug.writer.DebugWriter
 * @see 
 * 	de.zalmeno.shared.debug.writer.FileWriter
 */

public interface FileCacheWriter extends FileWriter {

	/**
	 * Access for the current internal <code>FileCache</code>.
	 * Some methods to check/modify the cache can be accessed.
	 * @see
	 * 	de.zalmeno.shared.tools.FileCache
	 * @return FileCache
	 * 	The <code>FileCache</code> used.
	 */
	public FileCache getCache ();
		
	/**
	 * Specifies wether to use the cache, or not.
	 * To use the cache increases memory but can skip
	 * reading the file before each write.
	 * @param flag
	 * 	The requested state of the cache usage.
	 * @see
	 * 	#getUseCache()
	 */
	public void setUseCache (boolean flag);

	/**
	 * Returns the requested state of the cache usage.
	 * To use the cache increases memory but can skip
	 * reading the file before each write.
	 * @see
	 * 	#setUseCache(boolean)
	 * @return boolean
	 * 	<code>true</code> if the cache is used.
	 */
	public boolean getUseCache ();
	
}
