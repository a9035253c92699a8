/*
 * Loads the cdlib.properties resource found beside this class and checks that the root directory
 * and the image directory exist. It then creates the file database over the shared carriers list
 * and a file history stored under the root. Any failure in this setup is shown as a critical error
 * in a dialog, and the process ends with exit code 1. setDB keeps the component models registered
 * with the current database.
 */
package de.zalmeno.cdlib;

import de.zalmeno.cdlib.swing.model.event.ComponentModels;
import de.zalmeno.cdlib.xml.FileDB;
import de.zalmeno.cdlib.xml.SoundCarriers;
import de.zalmeno.shared.tools.FileHistory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Environment implements Debugable
{
  protected FileDB              db;
  
  public  File                  imageBase;
  public  File                  base;
  public  FileHistory           history;
  public  SoundCarriers         carriers = new SoundCarriers();
  public  ComponentModels       models   = new ComponentModels();
  
  public static final String    PROPERTIES = "cdlib.properties";
  public static final String    pROOT      = "root";
  public static final String    pIMG       = "img";
  
  public Environment()
  {
    try
    {
      InputStream is = this.getClass().getResourceAsStream(PROPERTIES);
      Properties  p = new Properties();
      
      try
      {
        if(is == null)
          throw new IOException("Missing application properties: '"+PROPERTIES+"'.");
        
        p.load(is);
        
        if(!p.containsKey(pROOT))
          throw new IOException("Missing property "+pROOT+".");
        
        this.base = new File(p.getProperty(pROOT));
        
        if(!this.base.exists())
          throw new IOException("Illegal application base: '"+this.base.getAbsolutePath()+"'.");
        
        if(p.containsKey(pIMG))
        {
          this.imageBase = new File(p.getProperty(pIMG));
        }
        else
        {
          // Without an img property the image base falls back to the img folder under the root,
          // e.g. root /data/cd gives /data/cd/img.
          this.imageBase = new File(this.base.getAbsolutePath()+"/img");
        }

        if(!this.imageBase.exists())
          throw new IOException("Illegal image base: '"+this.imageBase.getAbsolutePath()+"'.");

        setDB(new FileDB(this.carriers));
      
        history = new FileHistory(
          new File(this.base.getAbsolutePath()+"/history.properties"), "cdlib");
      }
      finally
      {
        // The stream is closed whether loading succeeded or threw, and it is null only when the
        // resource was not found.
        if(is != null) is.close();
      }
    }
    catch(Exception e)
    {
      channel.error(e, "Environment.<init> (startup): "+e.getMessage(), 
                    Debugable.EL_CRITICAL, Debugable.DIALOG);
      System.exit(1);
    }
  }

  public void      setDB(FileDB db) throws Exception
  {
    // The previous database leaves the models before the new one joins, and on the first call the
    // value removed is still null. A file-base change naming this environment as source is fired
    // afterwards.
    this.models.remove(this.db);
    this.db = db;
    this.models.add(this.db);
    this.models.fireFileBaseChanged(this, this.db);
  }
  
  public FileDB    getDB() throws Exception
  {
    return this.db;
  }
  
  
}
