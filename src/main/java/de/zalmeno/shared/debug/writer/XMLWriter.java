package de.zalmeno.shared.debug.writer;

import de.zalmeno.shared.debug.DebugEntry;
import de.zalmeno.shared.debug.reader.XMLReader;
import de.zalmeno.shared.tools.Tools;
import de.zalmeno.shared.xml.XMLHelper;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Writes the entries in a xml file.<br>
 * <u>Background:</u><br>
 * <br>
 * It will write every single entry into the 
 * xml-file. 
 * The existing file is read into a
 * <code>Document</code>, once if the cache is
 * used (<code>setUseCache(true)</code>), else
 * before each write. Each entry is appended to
 * that <code>Document</code>, which is then
 * written back to the file. The writing runs
 * synchronized on the shared <code>FileCache</code>.<br>
 * It is possible to release the reference to
 * avoid the memory consumption.<br>
 * <code>{@link de.zalmeno.shared.tools.FileCache FileCache}.getInstance().flush();</code>
 * @see
 * 	de.zalmeno.shared.xml.XMLHelper
 */

public class XMLWriter extends FileCacheWriterDefault {

	/**
	 * Build <code>XMLWriter</code> with a 
	 * filereference.
	 * @param file
	 * 	The file to read and write the errors to
	 * 	or create(<code>exists()</code>).<br>
	 * 	Attention: If the file is prepared it will 
	 * 	<code>not</code> be critically tested.  
	 * @see 
	 * 	java.io.File 
	 */
	public XMLWriter (File file) {
		super (file);
	}

	/**
	 * Builds the <code>Document</code> from the
	 * current File or a new one with a "DEBUG" root
	 * if the file doesn't exist, unless the cache is
	 * used and already holds it.
	 * Once stored in the cache the file won't be
	 * read again.
	 * @see
	 * 	de.zalmeno.shared.debug.reader.XMLReader
	 * @return Document
	 * 	the <code>Document</code> to append the entries to.
	 * @throws Exception
	 * 	If the file couldn't be read or the
	 * 	<u>DocumentBuilder</u> can't be built.
	 */
	protected Document assembleDocument () throws Exception {
		// A new document is built when the cache is off or does not yet hold this path. Otherwise
		// the cached document is reused and the file is not read.
		if (!getUseCache() || !cache.containsFile(file)) {
			Document doc = null;
			if (file.exists())
				doc = new XMLReader(file).readDocument();
			else {
				// A missing file gets a fresh document with the DEBUG root, since write appends to
				// the document element.
				doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
				doc.appendChild(doc.createElement(DebugEntry.XML_DEBUG));
			}
			// Without the cache the document is never stored, so every write reads the file again.
			if (!getUseCache())
				return doc;
			// The stored document is the one write appends to, so entries collect in memory until
			// FileCache.flush().
			cache.put(file, doc);
		}
		return (Document)cache.get(file);
	}
	
	/**
	 * Appends the <code>DebugEntry</code> to the
	 * <code>Document</code> and writes the whole
	 * <code>Document</code> into the file that will
	 * be replaced by calling
	 * <code>
	 * 	<br>XMLHelper.getInstance().write(doc, file);
	 * </code>
	 * @param entry
	 * 	The value to write to a file.
	 * @throws IOException
	 * 	If anything goes wrong. 
	 */
	public void write (DebugEntry entry) throws IOException {
		try {
			// The lock covers reading, appending and rewriting, so writers sharing the cache do
			// not interleave.
			synchronized(cache) {
				Document doc = assembleDocument();
				// The node is built from the same doc it is appended to.
				doc.getDocumentElement().appendChild(entry.toXML(doc));
				XMLHelper.getInstance().write(doc, file);
			}
		} catch (Exception e) {
			// The full stack trace goes into the message text.
			throw new IOException("XMLWriter.write: " + Tools.stackTraceOf(e));
		}
	}
	
}
