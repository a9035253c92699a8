package de.zalmeno.shared.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Just a simple implemation for linear 
 * "most-recently-used" <u>File-History</u>.<br>
 * It is implemented as a list that handles
 * the order of the <b>History</b>.
 * <pre>
 * |MIN---++++++++++++++MAX|
 * index: 	capacity-1
 * 			the size
 * 			0
 * </pre>
 * Stores Files dependant on the name
 * so the History can name itself.
 * 
 * @see 
 *  java.io.File
 */

public class FileHistory {

	/**
	 * Default size of the capacity.
	 */
	public static final int 	DEFAULT_CAPACITY 	= 10;
	
	/**
	 * Constant to store the history in the Properties.<br>
	 * Keys will look like <b>name.history.index</b>.
	 */
	protected static final String 	HISTORY				= "history";
	
	/**
	 * Prefix of every property key: "recent" gives recent.history.0 for the newest entry.
	 */
	protected String 				name;
	
	/**
	 * Index 0 is the most recent file. add does not check for duplicates; only clean removes them.
	 */
	protected List					history;

	protected int 					capacity;
	
	/**
	 * The properties file that holds the history, not one of its entries.
	 */
	protected File						file;
	
	/**
	 * Initializes the history with the target file
	 * resource and the default capacity.<br>
	 * @param f
	 * 	File to access the history-entries.
	 * @param name
	 * 	Relates the history to a name. Two histories can
	 * 	of course have a same name but that's manually not
	 * 	handled correctly in here.
	 * @throws IOException
	 * 	If the history file couldn't be loaded.
	 */
	public FileHistory (File f, String name) throws IOException {
		this (f, name, DEFAULT_CAPACITY);
	}
	
	/**
	 * Initializes the history with the target file
	 * resource and the given capacity.<br>
	 * @param f
	 * 	File to access the history-entries.
	 * @param name
	 * 	Relates the history to a name. Two histories can
	 * 	of course have a same name but that's manually not
	 * 	handled correctly in here.
	 * @param c
	 * 	<code>Capacity</code> is the size that might be 
	 * stored at maximum.
	 * @throws IOException
	 * 	If the history file couldn't be loaded.
	 */
	public FileHistory (File f, String name, int c) throws IOException {
		file 		= f;
		this.name	= name;
		capacity 	= c;
		// A negative c makes ArrayList throw here. open must run after file, name and capacity are
		// set because it reads all three.
		history		= new ArrayList(capacity);
		open();
	}
	
	/**
	 * This method just makes it possible to change the 
	 * maximum count of entries being stored in the <b>History</b>.
	 */
	public void setCapacity (int c) {
		// The list is not trimmed here. A smaller value takes effect on the next add, or on open,
		// which reads only the first c keys. Add needs capacity of at least 1: with 0 or less the
		// loop empties the list and then throws IndexOutOfBoundsException.
		capacity = c;
	}
	
	

	/**
	 * Returns the currently set capacity.
	 * 	(max entries)
	 */
	public int getCapacity () {
		return capacity;
	}

	/**
	 * Returns the <b>History</b> relation.
	 * This is needed for checking out the right <b>History</b>.
	 * The name is part of the historys' elements to distinguish
	 * between several histories.
	 * @return String
	 * 	The name of the <b>History</b>.
	 */
	public String getName () {
		return name;
	}
	
	/**
	 * Returns the file to access the <code>Properties</code>.
	 * There is access to store and remove the elements.
	 * @see
	 * 	java.util.Properties
	 * @return File
	 * 	The file to use with key's: &lt;name&gt;.<b>history</b>.index.
	 */
	public File getFile () {
		return file;
	}
	
	
	/**
	 * Current size of the <b>History</b>.
	 * Curently there are <code>size()</code> <u>File</u>
	 * elements stored.
	 * @see
	 * 	java.util.List
	 * @return int
	 * 	The size of the <b>History</b>.
	 */
	public int size () {
		return history.size();
	}
	
	/**
	 * Gets the index's element from the <b>History</b>.
	 * Only stored keys can be retrieved.
	 * @see
	 * 	java.util.List	 
	 * @param index
	 * 	The index-position in the array.
	 * @return File
	 * 	The element at the position <code>index</code>
	 */
	public File get (int index) {
		return ((File)history.get(index));
	}
	
	/**
	 * Clears the <b>History</b> and stores an empty <b>History</b>.
	 * @throws IOException
	 * 	Because it calls <code>store()</code>, transfers the error.
	 * @see
	 * 	#store()
	 */
	public void clear () throws IOException {
		history.clear();
		store();
	}
	
	/**
	 * Adds an element as first element of the <b>History</b>.<br>
	 * If capacity is reached the last elements are removed before.
	 * The <b>History</b> is then being stored in the properties.
	 * @param file
	 * 	The element to hold internally.
	 */
	public void add (File file) throws IOException {
		// Capacity 3 with [a,b,c]: add(d) drops c and gives [d,a,b]. After lowering capacity,
		// several entries may be dropped at once.
		while (history.size()>=capacity)
			history.remove(history.size()-1);
		history.add(0, file);
		// If store fails, the list has already changed in memory.
		store();
	}
	
	/*
	(non-Javadoc)reloads the history from the file
	*/
	
	protected void open () throws IOException {
		FileInputStream 	propIn 	= null;
		try {
			// Cleared first so a reload replaces rather than appends. A missing file leaves the
			// history empty.
			history.clear();
			if (file.exists()) {
				propIn = new FileInputStream(file);
				try {
					java.util.Properties properties = new java.util.Properties();
					properties.load(propIn);
					
					// load the history, from the most recent to the oldest
					for (int i = 0; i<capacity; i++) {
						// Loading stops at the first missing index: keys 0, 1 and 3 load only 0
						// and 1.
						String curEntry = name + "." + HISTORY + "." + i;
						if (properties.containsKey(curEntry))
							history.add(new File(properties.getProperty(curEntry)));
						else
							break;
					}
				} finally {
					propIn.close();
				} 
			}
		} catch (Exception e) {
			throw new IOException("FileHistory.open: " + Tools.stackTraceOf(e));
		}
	}
	
	/*
	(non-Javadoc)just stores all fields to disk
	@throws IOException
		To ensure validity throws with every fault
	*/
	
	protected void store () throws IOException {
		FileOutputStream propOut = null;
		try {
			// The file is truncated and rewritten with this name's keys only, so each history
			// needs its own file or other names' entries are lost.
			propOut = new FileOutputStream(file);
			try {
				java.util.Properties properties = new java.util.Properties();
				for (int i = 0; i<history.size(); i++)
					properties.setProperty(name + "." + HISTORY + "." + i, ((File)history.get(i)).getAbsolutePath());
				properties.store(propOut, name + " " + HISTORY);
			} finally {
				propOut.close();
			}
		} catch (Exception e) {
			throw new IOException("FileHistory.store: " + Tools.stackTraceOf(e));
		}
	}
	
	/**
	 * Will remove each <code>File</code> that is
	 * not pointing to a valid file.
	 * Turns to a <code>Set</code> before
	 * to avoid multiple names of files.
	 * @throws IOException
	 * 	Is fowarded if a fault in here can occure.
	 * @see
	 * 	java.util.ArrayList
	 */
	public void clean () throws IOException {
		// LinkedHashSet keeps first occurrences in order. File.equals compares path names, so a
		// relative and an absolute path to one file both stay.
		Set cleaned = new LinkedHashSet();
		for (int i = 0; i<history.size(); i++) {
			if (get(i).exists())
				cleaned.add(get(i));
		}
		history = new ArrayList(cleaned);
		store();
	}
}
