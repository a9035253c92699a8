/*
 * Holds the whole collection of carriers and derives sorted, duplicate-free lists of label, title
 * and artist names from it. Each of those lists is built lazily on first access and then cached.
 * add, remove, clear and fromXML change only the carrier list, so refresh must run to bring the
 * cached lists up to date. refresh refills the existing Vector objects instead of replacing them,
 * so callers holding one see the new contents. toXML and fromXML wrap each carrier's own XML in a
 * CDLIB root element.
 */
package de.zalmeno.cdlib.xml;

import de.zalmeno.cdlib.Debugable;
import de.zalmeno.shared.xml.XMLExportable;
import de.zalmeno.shared.xml.XMLImportable;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public
class SoundCarriers
implements XMLExportable,XMLImportable,Debugable {

 public static final String XML_CDLIB = "CDLIB";
 public static final String VERSION = "0.5";
 protected List carriers;
 protected Vector artists = null;
 protected Vector labels = null;
 protected Vector titles = null;

 public SoundCarriers() {
  carriers = new Vector();
 }

 public void add(SoundCarrier sc) {
  carriers.add(sc);
 }

 public void remove(int i) {
  carriers.remove(i);
 }

 public SoundCarrier getFirst() {
  return(size()>0?get(0):null);
 }

 public SoundCarrier get(int i) {
  return((SoundCarrier)carriers.get(i));
 }

 public int size() {
  return(carriers.size());
 }

 public void clear() {
  carriers.clear();
 }

 /**
  * Each getter builds its list first if it is still null, so this works before any access;
  * clearing and then calling addAll keeps the same Vector instances.
  */
 public void refresh() {
  getLabels().clear();
  getTitles().clear();
  getArtists().clear();
  getLabels().addAll(createLabels());
  getTitles().addAll(createTitles());
  getArtists().addAll(createArtists());
 }

 /**
  * A sampler carrier's own artist is skipped, but every title's artist is added, so sampler tracks
  * still contribute their names; the TreeSet sorts them and drops duplicates.
  */
 protected Set createArtists() {
  Set a = new TreeSet();

  for(int i=0;i<size();i++) {
   if(!get(i).isSampler()) {
    String artist = get(i).getArtist();
    if(artist!=null)
     a.add(artist);
   }
   for(int j=0;j<get(i).size();j++) {
    String artist = get(i).get(j).getArtist();
    if(artist!=null)
     a.add(artist);
   }
  }

  return(a);
 }
 
 public Vector getArtists() {
  if(artists==null) {
   artists = new Vector(createArtists());
  }
  return(artists);  
 }

 protected Set createLabels() {
  Set mls = new TreeSet();

  for(int i=0;i<size();i++) {
   String ml = get(i).getMusicLabel();
   if(ml!=null)
    mls.add(ml);
  }

  return(mls);
 }
 
 public Vector getLabels() {
  if(labels==null) {
   labels = new Vector(createLabels());
  }
  
  return(labels);
 }

 protected Set createTitles() {
  TreeSet tit = new TreeSet();
  
  for(int i=0;i<size();i++) {
   for(int j=0;j<get(i).size();j++) {
    String t = get(i).get(j).getName();
    if(t!=null)
     tit.add(t);
   }
  }

  return(tit);
 }

 public Vector getTitles() {
  if(titles==null) {
   titles = new Vector(createTitles());
  }

  return(titles);
 }

 public Vector getTypes() {
  return(SoundCarrier.getTypes());
 }

 public int indexOf(SoundCarrier sc) {
  return(carriers.indexOf(sc));
 }

 public Element toXML(Document doc)
 throws DOMException {
  // Root
  Element root = doc.createElement(XML_CDLIB);
  
  for(int i=0;i<size();i++) {
   root.appendChild(get(i).toXML(doc));
  }

  return(root);
 }
 
 /**
  * Appends carriers without clearing the current list or updating the cached name lists;
  * getElementsByTagName finds CARRIER elements at any depth, in document order.
  */
 public void fromXML(Element root) throws DOMException {
  if(!XML_CDLIB.equals(root.getTagName()))
   throw new DOMException(
    DOMException.SYNTAX_ERR,"Illegal base tag for a cdlib database."
   );

  // Carriers
  NodeList nl = root.getElementsByTagName(SoundCarrier.XML_CARRIER);

  for(int i=0;i<nl.getLength();i++) {
   SoundCarrier carrier = new SoundCarrier();
   carrier.fromXML((Element)nl.item(i));
   carriers.add(carrier);
  }
 }
}
