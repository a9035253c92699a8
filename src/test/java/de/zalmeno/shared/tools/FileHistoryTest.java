/*
 * Checks that FileHistory, given a properties file, a key and a capacity, keeps only the newest
 * entries, and that a fresh instance on the same file reads them back.
 */
package de.zalmeno.shared.tools;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The history keeps at most its capacity, newest first, and reads itself back.
 */
public class FileHistoryTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void capacityDropsTheOldestAndTheHistoryIsReadBack() throws Exception
  {
    File store = new File(folder.getRoot(), "history.properties");
    FileHistory history = new FileHistory(store, "probe", 2);
    history.add(new File("a.xml"));
    history.add(new File("b.xml"));
    // Three adds with capacity 2 drop a.xml, leaving c.xml first and b.xml second.
    history.add(new File("c.xml"));

    FileHistory again = new FileHistory(store, "probe", 2);
    assertEquals(2, again.size());
    // Entries come back as absolute files.
    assertEquals(new File("c.xml").getAbsoluteFile(), again.get(0));
    assertEquals(new File("b.xml").getAbsoluteFile(), again.get(1));
    // A different key in the same file starts with an empty history.
    assertEquals(0, new FileHistory(store, "other").size());
  }
}
