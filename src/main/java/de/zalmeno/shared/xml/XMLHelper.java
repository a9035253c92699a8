package de.zalmeno.shared.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLHelper {

	private static XMLHelper instance = null;

	public static XMLHelper getInstance() {
		if (instance == null) {
			instance = new XMLHelper();
		}

		return instance;
	}

	/**
	 * Writes the given document to a file.
	 */
	public void write(Document doc, File file) throws IOException {
		write(doc, file, null, null);
	}

	/**
	 * Writes the given document to a file with the given system id as
	 * doc type using UTF-8 encoding.
	 */
	public void write(Document doc, File file, String systemId)
			throws IOException {
		write(doc, file, systemId, null);
	}

	/**
	 * Writes the given document to a file with the given system id as
	 * doc type and the given encoding.
	 */
	public void write(Document doc, File file, String systemId, String encoding)
			throws IOException {
		// A null encoding falls back to UTF-8, and true turns on indenting.
		OutputFormat format = new OutputFormat(doc, (encoding != null) ? encoding : "UTF-8", true);
		if (systemId != null) {
			format.setDoctype(null, systemId);
		}

		// The writer uses the format's encoding so the bytes on disk match the encoding named in
		// the XML declaration.
		OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), format.getEncoding());
		try {
			XMLSerializer serializer = new XMLSerializer(writer, format);
			serializer.serialize(doc);
		} finally {
			// Closing in finally releases the file even when serialization throws.
			writer.close();
		}
	}

	/**
	 * Returns the first child element with the given name.
	 * Throws an DOMException if no such element exists.
	 */
	public Element child(Element parent, String name) {
		Element e = null;
		// Only direct children are checked, not deeper descendants, and the loop stops at the
		// first match once e is set.
		for (Node n = parent.getFirstChild(); n != null && e == null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getNodeName()))
				e = (Element) n;
		}
		if (e == null) {
			throw new DOMException(DOMException.SYNTAX_ERR,
					"Element '" + parent.getTagName()
							+ "' has no child '" + name
							+ "'.");
		}
		return e;
	}

}
