/*
 * Parses an XML debug log into a DOM and turns each element child of the root into an entry. An
 * element with the trace tag becomes a trace entry and any other element becomes an error entry,
 * each filled by its own fromXML. read() chains readDocument and read(Document); the second can
 * also be given a document that is already parsed. Both steps wrap any failure in an IOException.
 */
package de.zalmeno.shared.debug.reader;

import de.zalmeno.shared.debug.ErrorEntryDefault;
import de.zalmeno.shared.debug.TraceEntry;
import de.zalmeno.shared.debug.TraceEntryDefault;
import de.zalmeno.shared.tools.Tools;
import de.zalmeno.shared.xml.XMLImportable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLReader extends FileReaderDefault {

  // constructors

  public XMLReader(File file) {
    super(file);
  }

  // methods

  public Document readDocument() throws IOException {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

      // do not resolve external entities or DTDs
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      // This feature name belongs to the Apache parser. setFeature throws if the factory does not
      // support a feature, and that is reported here as an IOException.
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

      DocumentBuilder builder = factory.newDocumentBuilder();

      return builder.parse(file);
    } catch (Exception e) {
      throw new IOException("XMLReader.readDocument: "
                              + e.getClass().getName() 
                              + ": "
                              + e.getMessage());
    }
  }

  public List read() throws IOException {
    return read(readDocument());
  }

  public List read(Document document) throws IOException {
    try {
      List list = new ArrayList();

      Element root = document.getDocumentElement();

      Element entryElement;
      XMLImportable entry;

      for (int i = 0; i < root.getChildNodes().getLength(); i++) { 
        // Skips text and comment nodes, such as the whitespace between entry elements.
        if (root.getChildNodes().item(i).getNodeType() != Node.ELEMENT_NODE) {
          continue;
        }
        entryElement = (Element) root.getChildNodes().item(i);
    
        if (entryElement.getTagName().equals(TraceEntry.XML_TRACE)) {
          entry = new TraceEntryDefault();
        } else {
          entry = new ErrorEntryDefault();
        }
        entry.fromXML(entryElement);
        list.add(entry);
      }
      return list;
 
    } catch (Exception e) {
      // Unlike readDocument, this message carries the full stack trace of the cause.
      throw new IOException("XMLReader.read: " 
                              + Tools.stackTraceOf(e));
    }
  }
}
