package de.zalmeno.shared.tools;

import java.io.File;
import java.util.Hashtable;
import java.util.Map;

/**
 * The <u>FileCache</u> is only a multiuse cache for 
 * another objects depending on <u>File</u>.<br>
 * The internal <code>pool</code> maps the absolute
 * path of a file to the cached object. The entries
 * are kept until <code>flush()</code> is called.<br>
 * It also can be accessed by every object that
 * also know of the <u>File</u> parameter for the
 * cache-object there stored.
 * @see
 * 	de.zalmeno.shared.debug.reader.BinaryReader
 */

public class FileCache {

	/**
	 * Created on the first getInstance call. The synchronized method keeps concurrent first calls
	 * from creating two instances.
	 */
	private static FileCache instance = null;

	/**
	 * Yet there exists only <b>one</b> 
	 * <u>FileCache</u>.<br>
	 * @return FileCache
	 * 	the <u>FileCache</u> for usage of a
	 * 	caching file-accessing classes.
	 */
	public static synchronized FileCache getInstance () {
		if (instance == null)
			instance = new FileCache();
		return instance;
	}

	/**
	 * Keys are absolute path strings, so File objects with the same absolute path share one entry.
	 * getAbsolutePath does not resolve "..", so such spellings get separate entries.
	 */
	protected Map	pool;

	/**
	 * Use <code>getInstance()</code> to get
	 * the shared <u>FileCache</u>.
	 */
	protected FileCache () {
		// Hashtable is synchronized
		pool = new Hashtable();
	}

	/**
	 * Puts a new File with an arbitrary parameter to the cache.<br>
	 * The result of internal stored <code>Strings</code> is:<br>
	 * <code>pool.put(file.getAbsolutePath(), what)</code>
	 * @see
	 * 	java.util.Map
	 * @param file
	 * 	<code>File</code> reference to store
	 * @param what
	 * 	The stored object for <code>file</code>
	 */
	public void put (File file, Object what) {
		// Replaces any earlier object for this path. Hashtable rejects null, so a null what throws
		// NullPointerException.
		pool.put(file.getAbsolutePath(), what);
	}

	/**
	 * Validates the current <u>FileCache</u> to
	 * contain the <code>file</code>.<br>
	 * The result of <code>pool.containsKey(file.getAbsolutePath())</code>
	 * is returned.
	 * @see
	 * 	java.util.Map
	 * @param file
	 * 	<code>File</code> reference to look up
	 * @return boolean
	 * 	<code>true</code> when the cache knows about
	 * 	<code>file</code>.
	 */
	public boolean containsFile (File file) {
		return pool.containsKey(file.getAbsolutePath());
	}

	/**
	 * Gets an arbitrary Object that is known from
	 * <code>file</code>
	 * @see
	 * 	java.util.Map
	 * @param file
	 * 	<code>File</code> reference to read from
	 * 	the cache
	 * @return Object
	 * 	The stored object for <code>file</code> or <code>null</code>
	 */
	public Object get (File file) {
		// Since null cannot be stored, null means the path is not cached.
		return pool.get(file.getAbsolutePath());
	}

	/**
	 * Returns the size of the internal dictionary
	 * for the cached files.
	 * @see
	 * 	java.util.Map
	 * @return int
	 * 	The size of the Map.
	 */
	public int size () {
		return pool.size();
	}

	/**
	 * Clears the <u>FileCache</u> to release also
	 * all stored parameters.
	 * <code>put</code> will again be necessary to
	 * make something usable.
	 * @see
	 * 	java.util.Map
	 */
	public void flush () {
		// After this, the writers reload from their file on the next write.
		pool.clear();
	}

}
