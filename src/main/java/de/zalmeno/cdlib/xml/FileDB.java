/*
 * Ties one set of sound carriers to one XML file and tracks whether they have changed since the
 * last save or load. store builds a fresh DOM from the carriers' XML element and writes it through
 * XMLHelper. open parses the file and replaces the carriers. Both clear the changed flag, carrier
 * change events set it, and each flag update notifies the application models.
 */
package de.zalmeno.cdlib.xml;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersComponentModel;
import de.zalmeno.shared.tools.Tools;
import de.zalmeno.shared.xml.XMLHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Wrapper for soundcarriers(and their persistent representation) in
 * an xml file.
 *
 * @see SoundCarriers
 */
public class FileDB
implements SoundCarriersComponentModel {

 /**
  * Null when built from a file alone, so store throws until open has loaded carriers.
  */
 protected SoundCarriers carriers;
 protected File file;
 protected boolean changed = false;

 public FileDB(SoundCarriers carriers) {
  // A relative name, so it resolves against the working directory.
  this(carriers,new File("untitled.xml"));
 }

 public FileDB(File file) {
  this(null,file);
 }

 public FileDB(SoundCarriers c,File f) {
  carriers = c;
  file = f;
 }

 public File getFile() {
  return file;
 }
 
 public void store() throws IOException {
  if(carriers==null)
   throw new IOException("FileDB.store: No assigned carriers to store.");
  try {
   DocumentBuilderFactory factory = 
    DocumentBuilderFactory.newInstance();
   DocumentBuilder builder = factory.newDocumentBuilder();
   Document doc = builder.newDocument();
   Element element = carriers.toXML(doc);
   doc.appendChild(element);
   XMLHelper.getInstance().write(doc,file);
   // Runs only after the write returns, so a failed write leaves the flag unchanged.
   setChanged(false);
  } catch(Exception e) {
   throw new IOException("FileDB.store: "+Tools.stackTraceOf(e));
  }
 }

 /**
  * Opens a previously stored xml file.
  *
  * @throws FileNotFoundException Thrown when this files does not exist.
  */
 public SoundCarriers open()
 throws IOException,FileNotFoundException {
   if(!file.exists()) {
    throw new FileNotFoundException(
     "FileDB.open: File '"+file.getAbsolutePath()+"' not found."
    );
   }
  try {
   SoundCarriers opened = new SoundCarriers();
   DocumentBuilderFactory factory =
    DocumentBuilderFactory.newInstance();
   // Keep external entities and DTDs out of the parsed database
   factory.setFeature("http://xml.org/sax/features/external-general-entities",false);
   factory.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
   factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",false);
   DocumentBuilder builder = factory.newDocumentBuilder();
   Document doc = builder.parse(file);
   opened.fromXML(doc.getDocumentElement());
   // Assigned only after fromXML returns, so a parse failure keeps the previously loaded carriers.
   carriers = opened;
   this.setChanged(false);
   return carriers;
  } catch(Exception e) {
   throw new IOException("FileDB.open: "+Tools.stackTraceOf(e));
  }
 }

 protected void setChanged(boolean flag) throws Exception {
  changed = flag;
  // Fires on every call, even when the value does not change.
  Application.env.models.fireFileBaseChanged(this,this);
 }

 public boolean isChanged() {
  return changed;
 }

 public void soundCarriersChanged(SoundCarriersChangedEvent e)
 throws Exception {
  // A cache refresh does not mark the file as changed
  if(e.getAction() == SoundCarriersChangedEvent.CACHE_REFRESH)
   return;
  // Skipping the update once the flag is set avoids a notification for every further edit.
  if(!isChanged())
   setChanged(true);
 }
}
