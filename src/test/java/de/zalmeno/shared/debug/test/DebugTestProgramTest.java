/*
 * Runs DebugTest.main with System.out and System.err redirected into byte buffers. It then checks
 * what the program printed on each stream and the four entries it wrote to test.xml in the working
 * directory.
 */
package de.zalmeno.shared.debug.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.zalmeno.shared.debug.DebugEntry;
import de.zalmeno.shared.debug.reader.XMLReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;

/**
 * The self-test program.
 */
public class DebugTestProgramTest
{
  @Test
  public void selfTestPrintsAndWritesTestXml() throws Exception
  {
    File xml = new File("test.xml");
    // test.xml lives in the working directory, not a temporary folder. Deleting it first keeps a
    // file left by an earlier run from being read below.
    xml.delete();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    // The real streams are kept and restored in finally, so later tests print normally even if
    // main throws.
    PrintStream systemOut = System.out;
    PrintStream systemErr = System.err;
    try
    {
      System.setOut(new PrintStream(out, true));
      System.setErr(new PrintStream(err, true));
      DebugTest.main(new String[0]);
    }
    finally
    {
      System.setOut(systemOut);
      System.setErr(systemErr);
    }

    assertTrue(out.toString().contains("system: "));
    assertTrue(out.toString().contains(": DebugTest.testReaders(): begin ..."));
    assertTrue(out.toString().contains("cdlib: "));
    assertTrue(err.toString().contains("CRITICAL ERRROR: --- testChannel.error(String,1)"));
    assertTrue(err.toString().contains("java.lang.Exception: Exceptional message."));
    assertTrue(!out.toString().contains("INTERNAL ERROR") && !err.toString().contains("INTERNAL ERROR"));
    List entries = new XMLReader(xml).read();
    assertEquals(4, entries.size());
    // Entries alternate begin and end: two for the system channel, then two for cdlib.
    String[] channels = { "system", "system", "cdlib", "cdlib" };
    for(int i = 0; i < 4; i++)
    {
      assertEquals(channels[i], ((DebugEntry)entries.get(i)).getChannelName());
      assertEquals(i % 2 == 0 ? "DebugTest.test(): begin ..." : "DebugTest.test(): end ...",
                   ((DebugEntry)entries.get(i)).getMessage());
    }
  }
}
