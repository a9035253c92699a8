package de.zalmeno.shared.debug.writer;

import de.zalmeno.shared.debug.DebugEntry;
import de.zalmeno.shared.debug.reader.BinaryReader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Vector;

/**
 * Writes the entries in a binary file as
 * serialized objects.
 * For performance reasons a <code>FileCache</code>
 * is used that is deactivated by default.<br>
 * Be aware of the facts that files might get dirty.
 * @see
 * 	de.zalmeno.shared.tools.FileCache
 */
public class BinaryWriter extends FileCacheWriterDefault {
	
	/**
	 * Build <code>BinaryWriter</code> with a 
	 * filereference.
	 * @param file
	 * 	The file to read and write the errors to
	 * 	or create(<code>exists()</code>).<br>
	 * 	Attention: If the file is prepared it will 
	 * 	<code>not</code> be critically tested.  
	 * @see 
	 * 	java.io.File 
	 */
	public BinaryWriter (File file) {
		// The file is not checked here; reading it happens only when write calls assembleEntries.
		super (file);
	}

	/**
	 * Assembles the already written elements
	 * into a <code>List</code> to write.
	 * Call <code>setUseCache</code> to setup.
	 * @see
	 * 	de.zalmeno.shared.debug.reader.BinaryReader
	 * @see
	 * 	java.util.List 
	 * @return List
	 * 	All elements to write
	 * @throws IOException
	 * 	If the embedded reader goes wrong.
	 */
	protected List assembleEntries () throws IOException {
		List result;
		if (!file.exists()) {
			if (!getUseCache()) {
				result = new Vector();
			} else {
				// With the cache on, a missing file gets an empty Vector stored in the cache and
				// read back, so write adds to the cached list and later writes see earlier entries
				// without rereading.
				cache.put(file, new Vector());
				result = (List)cache.get(file);
			}
		} else {
			if (!getUseCache())
				result = new BinaryReader(file).read();
			else {
				// The file is read only once per path; later writes reuse the cached list until
				// the cache is flushed.
				if (!cache.containsFile(file))
					cache.put(file, new BinaryReader(file).read());
				result = (List)cache.get(file);
			}
		}
		return result;
	}
	
	/**
	 * Writes the <code>DebugEntry</code>'s List of all written 
	 * elements into a file that will be replaced.
	 * Also the next entry will be written to the 
	 * file by adding it to the <code>List</code>.
	 * @see
	 * 	java.util.List
	 * @param entry
	 * 	The value to write to a file.
	 * @throws IOException
	 * 	If anything goes wrong. 
	 */
	public void write (DebugEntry entry) throws IOException {
		// All writers sharing this cache object run their read, append and rewrite one at a time.
		synchronized (cache) {
			ObjectOutputStream oos = null;
			try {
				List list = assembleEntries();
				list.add(entry.clone());
				// The whole file is replaced and every entry is written again, so each write costs
				// time in proportion to all entries so far.
				oos = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
				for (int i = 0; i < list.size(); i++) 
					oos.writeObject(((DebugEntry)list.get(i)).getEntity());
			} catch (Exception e) {
				// Only the class name and message of the cause are kept.
				throw new IOException("BinaryWriter.write: " + e.getClass().getName() + ": " + e.getMessage());
			} finally {
				if (oos != null)
					oos.close();
			}
		}
	}
	
}
