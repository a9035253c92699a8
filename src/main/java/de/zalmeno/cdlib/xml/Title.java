/*
 * Represents one track: the name and artist fields from Entity, plus a URL, a track number and an
 * optional reference to its carrier. toXML writes NAME, ARTIST, URL and TRACK, and fromXML reads
 * the same tags back, turning the track text into an int. The carrier reference is neither written
 * nor read, so a parsed title keeps the null set by the constructor.
 */
package de.zalmeno.cdlib.xml;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public
class Title
extends Entity
implements Cloneable {
 
 public static final String XML_TITLE = "TITLE";
 public static final String XML_URL = "URL";
 public static final String XML_TRACK = "TRACK";

 protected String URL;
 /**
  * Stays 0 unless setTrackNumber or fromXML sets it, because no constructor assigns it.
  */
 protected int    trackNumber;
 protected SoundCarrier carrier;

 public Title() {
  this("<kein Name>","<keine URL>");
 }

 public Title(String name,String url) {
  this(name,url,"<kein K\u00fcnstler>");
 }

 public Title(String name,String url,String artist) {
  this.name = name;
  this.URL  = url;
  this.artist = artist;
  carrier = null;
 }

 public String getURL() {
  return(URL);
 }
  
 public void setURL(String s) {
  URL = s;
 }
  
 public int getTrackNumber() {
  return(trackNumber);
 }
  
 public void setTrackNumber(int i) {
  trackNumber = i;
 }
  
 public SoundCarrier getCarrier() {
  return(carrier);
 }
  
 public void setCarrier(SoundCarrier sc) {
  carrier = sc;
 }

 /**
  * Copies the strings and the track number but shares the carrier reference, so the clone points
  * at the same SoundCarrier object as the original.
  */
 public Object clone() {
  Title t = new Title(
   name!=null?new String(name):null,
   URL!=null?new String(URL):null,
   artist!=null?new String(artist):null
  );

  t.trackNumber = trackNumber;
  t.carrier = carrier;

  return(t);
 }

 public Element toXML(Document doc)
 throws DOMException {
  // Root
  Element root = doc.createElement(Title.XML_TITLE);

  // Name
  Node dom  = doc.createElement("NAME");
  dom.appendChild(
   doc.createTextNode(name!=null?new String(name):"")
  );
  root.appendChild(dom);

  // Artist
  dom  = doc.createElement("ARTIST");
  dom.appendChild(
   doc.createTextNode(artist!=null?new String(artist):"")
  );
  root.appendChild(dom);

  // URL
  dom  = doc.createElement(XML_URL);
  dom.appendChild(
   doc.createTextNode(URL!=null?new String(URL):"")
  );
  root.appendChild(dom);

  // Track Number
  dom  = doc.createElement(XML_TRACK);
  dom.appendChild(
   doc.createTextNode(String.valueOf(trackNumber))
  );
  root.appendChild(dom);

  return(root);
 }
 
 public void fromXML(Element root) throws DOMException {
  if(!XML_TITLE.equals(root.getTagName()))
   throw new DOMException(
    DOMException.SYNTAX_ERR,"Illegal base tag for cdlib a title."
  );

  // Name
  name = helper.child(root,"NAME").getTextContent();

  // Artist
  artist = helper.child(root,"ARTIST").getTextContent();

  // URL
  URL = helper.child(root,XML_URL).getTextContent();

  // Track Number
  String s = helper.child(root,XML_TRACK).getTextContent();

  // Integer.parseInt rejects empty or non-numeric text, such as an empty TRACK element or "3a",
  // and the exception is rethrown as a DOMException SYNTAX_ERR.
  try {
   trackNumber = Integer.parseInt(s);
  } catch(Exception e) {
   throw new DOMException(
    DOMException.SYNTAX_ERR,"Parsing date: "+e);
  }
 }
}
