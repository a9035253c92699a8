/*
 * Represents one sound carrier as an ordered list of Title objects plus music label, carrier type,
 * release date and notes, alongside the name and artist fields it inherits from Entity. isSampler
 * and setArtist read that list to decide whether all tracks share one artist. addToAlbum stamps
 * the carrier's artist onto each added title. toXML and fromXML use the same child tags, with null
 * fields written as empty text and an empty release read back as null. clone builds a copy whose
 * strings, date and titles are new objects.
 */
package de.zalmeno.cdlib.xml;

import de.zalmeno.shared.tools.Tools;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public
class SoundCarrier
extends Entity
implements Cloneable {
 
 /**
  * Display values for the carrier type; getTypes offers them as choices and the default
  * constructor uses TY_CD.
  */
 public static final String TY_CD                   = "Compact Disc";
 public static final String TY_MD                   = "Mini Disc";
 public static final String TY_MC                   = "Audiokassette";
 public static final String TY_MP3                  = "Datenformat MP3";
 public static final String TY_WAVE                 = "Datenformat WAVE";
 public static final String TY_GRECORD              = "Schallplatte";
 public static final String TY_TAPE                 = "Band";
 public static final String TY_OTHERS               = "Andere";

 /**
  * Stored by setArtist in place of the given name when the titles have more than one artist.
  */
 public static final String SAMPLER_ARTIST          = "<Sampler>";
 
 public static final String XML_CARRIER             = "CARRIER";
 public static final String XML_TITLES              = "TITLES";
 public static final String XML_LABEL               = "LABEL";
 public static final String XML_TYPE                = "TYPE";
 public static final String XML_RELEASE             = "RELEASE";
 public static final String XML_NOTES               = "NOTES";

 protected String musicLabel;
 protected String carrierType;
 protected Date   release;
 protected String notes;
 /**
  * Raw list expected to hold only Title objects; get casts each element, so anything else fails
  * there with ClassCastException.
  */
 protected List titles;

 public SoundCarrier() {
  this("<kein Name>","<kein Label>",TY_CD);
 }
 
 public SoundCarrier(String name,String musicLabel,String carrierType) {
  this.name = name;
  this.musicLabel = musicLabel;
  this.carrierType = carrierType;
  release = new Date();
  artist = "<kein K\u00fcnstler>";
  notes = "<keine Bemerkungen>";
  titles = new ArrayList();
 }
 
 /**
  * Overwrites the title's artist with this carrier's before appending, unlike add, which keeps the
  * title's own artist.
  */
 public void addToAlbum(Title t) {
  t.setArtist(artist);
  add(t);
 }

 public void remove(int i) {
  titles.remove(i);
 }

 public void add(Title title) {
  titles.add(title);
 }

 public Title getFirst() {
  return(size()>0?get(0):null);
 }

 public Title get(int i) {
  return((Title)titles.get(i));
 }

 public int size() {
  return(titles.size());
 }

 public void clear() {
  titles.clear();
 }

 /**
  * True as soon as any title's artist differs from the first title's, compared with Tools.equals;
  * with zero or one title it is false. Example: artists A, A, B stay false at index 1 and return
  * true at index 2.
  */
 public boolean isSampler() {
  String last = null;

  for(int i=0;i<size();i++) {
   if(i==0) {
    last = get(i).getArtist();
   } else {
    if(!Tools.equals(last,get(i).getArtist())) {
     return(true);
    }
   }
  }
  return(false);
 }

 public String getMusicLabel() {
  return(musicLabel);
 }

 public String getCarrierType() {
  return(carrierType);
 }

 public Date getRelease() {
  return(release);
 }

 public String getNotes() {
  return(notes);
 }

 public void setMusicLabel(String s) {
  musicLabel = s;
 }

 /**
  * Only when the titles share one artist (or there are none) is the name stored and copied onto
  * every title; otherwise the argument is ignored, the carrier gets SAMPLER_ARTIST, and the titles
  * keep their own artists.
  */
 public void setArtist(String s) {
  if(!isSampler()) {
   artist = s;
   for(int i=0;i<titles.size();i++) 
    get(i).setArtist(s);
  } else {
   artist = SAMPLER_ARTIST;
  }
 }

 public void setCarrierType(String s) {
  carrierType = s;
 }

 public void setRelease(Date d) {
  release = d;
 }

 public void setNotes(String n) {
  notes = n;
 }

 /**
  * Strings are copied, the date is cloned and each title is cloned, so setters called on the copy
  * do not change this carrier; each cloned title still holds the same carrier reference as its
  * source.
  */
 public Object clone() {
  SoundCarrier sc = new SoundCarrier(
   name!=null?new String(name):null,
   musicLabel!=null?new String(musicLabel):null,
   carrierType!=null?new String(carrierType):null
  );

  sc.artist = artist!=null?new String(artist):null;
  sc.notes = notes!=null?new String(notes):null;
  sc.release = release!=null?(Date)release.clone():null;

  for(int i=0;i<titles.size();i++) {
   sc.titles.add(get(i).clone());
  }

  return(sc);
 }

 /**
  * Builds a new Vector on each call; the TreeSet sorts the eight strings in natural String order
  * rather than declaration order, so TY_OTHERS ("Andere") comes first.
  */
 public static Vector getTypes() {
  Set types = new TreeSet();
  types.add(TY_CD);
  types.add(TY_MD);
  types.add(TY_MC);
  types.add(TY_MP3);
  types.add(TY_WAVE);
  types.add(TY_GRECORD);
  types.add(TY_TAPE);
  types.add(TY_OTHERS);
  return(new Vector(types));
 }
 
 public int indexOf(Title t) {
  return(titles.indexOf(t));
 }

 /**
  * Child order is NAME, ARTIST, LABEL, TYPE, RELEASE, NOTES, then TITLES holding each title's XML
  * in list order; null values become empty text, so every tag that fromXML looks up is present.
  */
 public Element toXML(Document doc)
 throws DOMException {
  // Root
  Element root = doc.createElement(XML_CARRIER);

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

  // Musiclabel
  dom  = doc.createElement(XML_LABEL);
  dom.appendChild(
   doc.createTextNode(musicLabel!=null?new String(musicLabel):"")
  );
  root.appendChild(dom);

  // Carrier type
  dom  = doc.createElement(XML_TYPE);
  dom.appendChild(
   doc.createTextNode(carrierType!=null?new String(carrierType):"")
  );
  root.appendChild(dom);

  // Release date
  dom  = doc.createElement(XML_RELEASE);
  dom.appendChild(
   doc.createTextNode(release!=null?format.format(release):"")
  );
  root.appendChild(dom);

  // Notes
  dom  = doc.createElement(XML_NOTES);
  dom.appendChild(
   doc.createTextNode(notes!=null?new String(notes):"")
  );
  root.appendChild(dom);

  // Titles
  dom  = doc.createElement(XML_TITLES);
  root.appendChild(dom);

  for(int i=0;i<size();i++)
   dom.appendChild(get(i).toXML(doc));

  return(root);
 }
 
 /**
  * Scalar fields are overwritten, but parsed titles are appended without clearing the list, so
  * reading into a carrier that already has titles keeps them.
  */
 public void fromXML(Element root) throws DOMException {
  if(!XML_CARRIER.equals(root.getTagName()))
   throw new DOMException(
    DOMException.SYNTAX_ERR,"Illegal base tag for a cdlib carrier."
   );

  // Name
  name = helper.child(root,"NAME").getTextContent();

  // Artist
  artist = helper.child(root,"ARTIST").getTextContent();

  // Musiclabel
  musicLabel = helper.child(root,XML_LABEL).getTextContent();

  // Carrier type
  carrierType = helper.child(root,XML_TYPE).getTextContent();

  // Release date
  String s = helper.child(root,XML_RELEASE).getTextContent();

  try {
   // Empty text restores a null date, the inverse of toXML; any other text must parse with the
   // inherited format, or the ParseException is rethrown as a DOMException SYNTAX_ERR.
   if(s.length()>0)
    release = format.parse(s);
   else
    release = null;
  } catch(ParseException e) {
   throw new DOMException(
    DOMException.SYNTAX_ERR,"Parsing date: "+e);
  }

  // Notes
  notes = helper.child(root,XML_NOTES).getTextContent();

  // Titles
  NodeList nl = helper.child(root,XML_TITLES).getElementsByTagName(
   Title.XML_TITLE
  );

  // getElementsByTagName matches TITLE elements at any depth below TITLES, in document order; each
  // parsed Title is left with a null carrier.
  for(int i=0;i<nl.getLength();i++) {
   Title title = new Title();
   title.fromXML((Element)nl.item(i));
   titles.add(title);
  }
 }
}
