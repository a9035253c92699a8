package de.zalmeno.shared.xml;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;

public interface XMLImportable {
	/**
	 * Sets the internal value of this object from an XML Element.
	 */
	public void fromXML(Element element) throws DOMException;
}
