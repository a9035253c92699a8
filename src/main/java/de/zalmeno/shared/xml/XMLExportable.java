package de.zalmeno.shared.xml;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface XMLExportable {
	/**
	 * Returns an XML element representing this object.
	 */
	public Element toXML(Document doc) throws DOMException;
}
