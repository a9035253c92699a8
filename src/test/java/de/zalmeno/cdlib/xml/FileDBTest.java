/*
 * Checks that FileDB fails with a descriptive exception in five cases: a missing file, a document
 * that is not a cdlib library, a carrier with no NAME child, an unparsable release date, and store
 * called with no carriers. Each bad document is written to a fresh temporary file and passed to
 * refused, which expects open to throw an IOException whose message contains a given fragment.
 */
package de.zalmeno.cdlib.xml;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The error paths of opening and saving a library file.
 */
public class FileDBTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * The file comes from the TemporaryFolder rule, so it is removed after the test. fail sits
   * inside the try, but its AssertionError is not an IOException, so the catch does not swallow
   * it.
   */
  private void refused(String xml, String reason) throws Exception
  {
    File file = folder.newFile();
    Files.write(file.toPath(), xml.getBytes("UTF-8"));
    try
    {
      new FileDB(file).open();
      fail("opened " + xml);
    }
    catch(IOException e)
    {
      // The actual message is the assertion text, so a mismatch shows which reason was really
      // given.
      assertTrue(e.getMessage(), e.getMessage().contains(reason));
    }
  }

  @Test
  public void openRefusesMissingFilesAndFilesThatAreNoLibrary() throws Exception
  {
    try
    {
      // A file that does not exist must raise FileNotFoundException rather than fail later while
      // parsing.
      new FileDB(new File(folder.getRoot(), "missing.xml")).open();
      fail("opened a missing file");
    }
    catch(FileNotFoundException e)
    {
      assertTrue(e.getMessage().contains("missing.xml' not found."));
    }
    refused("<DEBUG/>", "Illegal base tag for a cdlib database.");
    refused("<CDLIB><CARRIER><ARTIST>A</ARTIST></CARRIER></CDLIB>", "Element 'CARRIER' has no child 'NAME'.");
    // A NAME nested inside TITLE does not count: the carrier itself still has no direct NAME
    // child.
    refused("<CDLIB><CARRIER><TITLES><TITLE><NAME>T</NAME></TITLE></TITLES><ARTIST/></CARRIER></CDLIB>",
            "Element 'CARRIER' has no child 'NAME'.");
    // Every child the carrier needs is present, so the error is expected to come from parsing the
    // RELEASE value 1969 as a date.
    refused("<CDLIB><CARRIER><NAME/><ARTIST/><LABEL/><TYPE/><RELEASE>1969</RELEASE><NOTES/><TITLES/></CARRIER></CDLIB>",
            "Parsing date");
  }

  @Test
  public void storeNeedsCarriers() throws Exception
  {
    try
    {
      // A freshly created empty file with nothing assigned to the FileDB, so there is nothing to
      // write.
      new FileDB(folder.newFile()).store();
      fail("stored no carriers");
    }
    catch(IOException e)
    {
      assertTrue(e.getMessage().contains("No assigned carriers to store."));
    }
  }
}
