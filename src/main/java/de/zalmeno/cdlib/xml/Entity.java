package de.zalmeno.cdlib.xml;

import de.zalmeno.shared.xml.XMLExportable;
import de.zalmeno.shared.xml.XMLHelper;
import de.zalmeno.shared.xml.XMLImportable;

import java.text.SimpleDateFormat;

/**
 * Base of the named entries of the library (sound carriers and titles)
 * with their name and artist and what they need to be read from and
 * written to xml.
 */
public abstract
class Entity
implements XMLExportable,XMLImportable {

 protected String name;
 protected String artist;
 protected XMLHelper helper = XMLHelper.getInstance();
 protected SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

 public String getName() {
  return(name);
 }

 public void setName(String s) {
  name = s;
 }

 public String getArtist() {
  return(artist);
 }

 public void setArtist(String s) {
  artist = s;
 }
}
