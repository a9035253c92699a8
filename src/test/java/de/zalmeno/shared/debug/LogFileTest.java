/*
 * Attaches file writers to a channel and checks what lands in each file: text lines appended after
 * existing content, binary entries read back through the channel's readers, and XML entries read
 * back with the same fields as written. The channel helper clears a shared channel's writers
 * first, so only the writers a test adds receive its entries. Trace and error writers point at the
 * same file, so the order of calls is the order in the file.
 */
package de.zalmeno.shared.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.zalmeno.shared.debug.reader.BinaryReader;
import de.zalmeno.shared.debug.reader.XMLReader;
import de.zalmeno.shared.debug.writer.BinaryWriter;
import de.zalmeno.shared.debug.writer.TextWriter;
import de.zalmeno.shared.debug.writer.XMLWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Text log, binary log, XML log.
 */
public class LogFileTest implements Constants
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Channels are shared by name, so clearing drops the default console writers and anything added
   * to that name before.
   */
  private Channel channel(String name)
  {
    Channel channel = ChannelFactory.getInstance().getChannel(name);
    channel.getTraceWriters().clear();
    channel.getErrorWriters().clear();
    return channel;
  }

  @Test
  public void textLogIsAppendedTo() throws Exception
  {
    File file = folder.newFile();
    // This line must survive, so the writer is expected to append rather than truncate.
    Files.write(file.toPath(), "older entry\n".getBytes());
    Channel channel = channel("text");
    channel.getTraceWriters().add(new TextWriter(file));
    // Two TextWriter objects on one file. Both append, giving three lines in call order.
    channel.getErrorWriters().add(new TextWriter(file));

    channel.trace("first");
    channel.error("second", EL_ERROR);

    List<String> lines = Files.readAllLines(file.toPath());
    assertEquals(3, lines.size());
    assertEquals("older entry", lines.get(0));
    // Trace lines begin with the channel name and end with the message; whatever lies between is
    // not checked.
    assertTrue(lines.get(1), lines.get(1).startsWith("text: ") && lines.get(1).endsWith(": first"));
    assertTrue(lines.get(2), lines.get(2).endsWith(": ERROR: second"));
  }

  @Test
  public void binaryLogIsReadBackThroughTheChannelsReaders() throws Exception
  {
    // The file is not created in advance, so the first BinaryWriter write has to create it.
    File file = new File(folder.getRoot(), "debug.bin");
    Channel channel = channel("binary");
    channel.getTraceWriters().add(new BinaryWriter(file));
    channel.getErrorWriters().add(new BinaryWriter(file));
    channel.getReaders().add(new BinaryReader(file));

    channel.trace("first", TL_3);
    channel.error(new IllegalStateException("boom"), "second", EL_ERROR);

    // The reader collection returns the entries in write order: the trace first, then the error.
    List entries = channel.getReaders().read();
    assertEquals(2, entries.size());
    TraceEntry trace = (TraceEntry)entries.get(0);
    ErrorEntry error = (ErrorEntry)entries.get(1);
    assertEquals("binary", trace.getChannelName());
    assertEquals("first", trace.getMessage());
    assertEquals(TL_3, trace.getLevel());
    assertEquals("second", error.getMessage());
    assertEquals(EL_ERROR, error.getLevel());
    assertEquals("boom", error.getError().getMessage());
    // Uses <= because both entries may fall within the same millisecond.
    assertTrue(trace.getTimestamp().getTime() <= error.getTimestamp().getTime());
  }

  @Test
  public void binaryReaderRefusesOtherObjects() throws Exception
  {
    File file = folder.newFile();
    // A valid Java serialization stream whose only object is a File, not a debug entry.
    try(ObjectOutputStream stream = new ObjectOutputStream(new FileOutputStream(file)))
    {
      stream.writeObject(new File("not an entry"));
    }

    try
    {
      new BinaryReader(file).read();
      fail("read a file of other objects");
    }
    catch(IOException e)
    {
      // The rejection must surface as an IOException naming InvalidClassException for
      // java.io.File.
      assertTrue(e.getMessage(), e.getMessage().contains("java.io.InvalidClassException: java.io.File"));
    }
  }

  @Test
  public void xmlLogIsReadBackEntryByEntry() throws Exception
  {
    File file = new File(folder.getRoot(), "debug.xml");
    List<DebugEntry> written = new ArrayList<>();
    Channel channel = channel("xml");
    channel.getTraceWriters().add(new XMLWriter(file));
    // Each lambda keeps a clone of every entry as it was written, so the copy stays fixed whatever
    // later happens to the entry object.
    channel.getTraceWriters().add(entry -> written.add((DebugEntry)entry.clone()));
    channel.getErrorWriters().add(new XMLWriter(file));
    channel.getErrorWriters().add(entry -> written.add((DebugEntry)entry.clone()));
    // Timestamp and last-call time are switched on so both are written and can be compared after
    // reading.
    channel.setVerboseMode(VM_TIMESTAMP | VM_LASTCALL);

    channel.trace("first", TL_2);
    // An error passed without a message argument; it is expected to read back with an empty
    // message.
    channel.error(new IllegalStateException("without message"), EL_WARNING);
    channel.error("third", EL_CRITICAL);

    List read = new XMLReader(file).read();
    assertEquals(3, read.size());
    assertTrue(read.get(0) instanceof TraceEntry);
    assertTrue(read.get(1) instanceof ErrorEntry);
    assertTrue(read.get(2) instanceof ErrorEntry);
    String[] messages = { "first", "", "third" };
    for(int i = 0; i < 3; i++)
    {
      DebugEntry entry = (DebugEntry)read.get(i);
      assertEquals("xml", entry.getChannelName());
      // Trace and error levels come from different scales, so each read entry is compared with the
      // copy taken at write time.
      assertEquals(written.get(i).getLevel(), entry.getLevel());
      assertEquals(VM_TIMESTAMP | VM_LASTCALL, entry.getVerboseMode());
      assertEquals(messages[i], entry.getMessage());
      // Both timestamps must survive the XML round trip unchanged.
      assertEquals(written.get(i).getTimestamp(), entry.getTimestamp());
      assertEquals(written.get(i).getLastTimestamp(), entry.getLastTimestamp());
    }
  }
}
