/*
 * Exercises the debug channels in four ways: the factory's shared channels and their settings from
 * the default properties, channel-specific properties winning over system-wide ones, trace and
 * error levels filtering entries while verbose-mode flags shape their text, and an error shown in
 * a modal dialog. ChannelFactory hands out one channel per name. Tests that change a channel
 * therefore use a name of their own and replace its writers with a collecting lambda.
 */
package de.zalmeno.shared.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.zalmeno.cdlib.Gui;
import de.zalmeno.shared.debug.reader.BinaryReader;
import de.zalmeno.shared.debug.writer.BinaryWriter;
import de.zalmeno.shared.debug.writer.DebugWriter;
import de.zalmeno.shared.debug.writer.SystemErrorWriter;
import de.zalmeno.shared.debug.writer.SystemOutWriter;
import de.zalmeno.shared.debug.writer.TextWriter;
import de.zalmeno.shared.tools.Properties;

import java.awt.Dialog;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Channels from the factory, levels and verbose modes, the error dialog.
 */
public class ChannelTest implements Constants
{
  @Test
  public void channelsByNameSetUpFromDefaultProperties()
  {
    ChannelFactory factory = ChannelFactory.getInstance();
    Channel channel = factory.getChannel("cdlib");

    assertTrue(factory instanceof ChannelFactoryDefault);
    // The same name yields the same instance, while the no-argument getChannel returns the
    // separate channel named system.
    assertSame(channel, factory.getChannel("cdlib"));
    assertNotSame(channel, factory.getChannel());
    assertEquals("system", factory.getChannel().getName());
    assertEquals(TL_5, channel.getTraceLevel());
    assertEquals(EL_NOTICE, channel.getErrorLevel());
    assertEquals(VM_CHANNELNAME | VM_TIMESTAMP, channel.getVerboseMode());
    assertEquals(1, channel.getTraceWriters().size());
    assertTrue(channel.getTraceWriters().contains(SystemOutWriter.class));
    assertEquals(1, channel.getErrorWriters().size());
    assertTrue(channel.getErrorWriters().contains(SystemErrorWriter.class));
    assertEquals(0, channel.getReaders().size());
  }

  @Test
  public void settingsOfTheChannelComeBeforeThoseOfTheSystem()
  {
    // Only the probe trace level and writers are set here, so the expected EL_NOTICE error level
    // is a default rather than a probe setting.
    Properties properties = new Properties();
    properties.setProperty("probe.debug.tracelevel", "2");
    properties.setProperty("probe.debug.out.systemout", "false");
    properties.setProperty("probe.debug.out.text", "probe.txt");
    properties.setProperty("probe.debug.err.binary", "probe.bin");
    // The binary reader is configured only under system, yet the probe channel is expected to pick
    // it up.
    properties.setProperty("system.debug.in.binary", "probe.bin");
    ChannelDefault channel = new ChannelDefault("probe");

    channel.initProperties(properties);
    assertEquals(2, channel.getTraceLevel());
    assertEquals(EL_NOTICE, channel.getErrorLevel());
    // systemout=false drops the console trace writer and leaves only the text writer. The error
    // side keeps SystemErrorWriter and adds the binary writer after it.
    assertEquals(List.of(TextWriter.class), classes(channel.initTraceWriters(properties).get(Object.class)));
    assertEquals(List.of(SystemErrorWriter.class, BinaryWriter.class),
                 classes(channel.initErrorWriters(properties).get(Object.class)));
    assertEquals("probe.bin", ((BinaryReader)channel.initReaders(properties).get(0)).getFile().getName());
  }

  @Test
  public void levelsFilterEntriesAndTheVerboseModeFormatsThem()
  {
    Channel channel = ChannelFactory.getInstance().getChannel("levels");
    List<String> lines = new ArrayList<>();
    // A lambda serves as the DebugWriter and records each entry's toString in call order, so the
    // test can compare the formatted text.
    DebugWriter collect = entry -> lines.add(entry.toString());
    channel.getTraceWriters().clear();
    channel.getTraceWriters().add(collect);
    channel.getErrorWriters().clear();
    channel.getErrorWriters().add(collect);
    // The expectations below show the cut-offs: TL_2 lets untagged and TL_2 traces through but
    // hides TL_3, and EL_ERROR lets EL_ERROR and EL_CRITICAL through but hides EL_WARNING.
    channel.setTraceLevel(TL_2);
    channel.setErrorLevel(EL_ERROR);

    // With VM_NOTHING a line is just the level label, if there is one, and the message.
    channel.setVerboseMode(VM_NOTHING);
    channel.trace("shown");
    channel.trace("shown at its level", TL_2);
    channel.trace("hidden", TL_3);
    channel.error("error", EL_ERROR);
    channel.error("hidden", EL_WARNING);
    channel.setVerboseMode(VM_CHANNELNAME);
    channel.error(new IllegalStateException("boom"), "no trace", EL_CRITICAL);
    // includeVerboseMode adds flags and excludeVerboseMode removes them. The last entry therefore
    // carries a timestamp, the time since the last call and a stack trace, but no channel name.
    channel.includeVerboseMode(VM_STACKTRACE | VM_TIMESTAMP | VM_LASTCALL);
    channel.excludeVerboseMode(VM_CHANNELNAME);
    channel.error(new IllegalStateException("boom"), "with trace", EL_CRITICAL);

    // Five of the seven calls get through: the TL_3 trace and the EL_WARNING error are dropped.
    assertEquals(5, lines.size());
    assertEquals("shown", lines.get(0));
    assertEquals("shown at its level", lines.get(1));
    assertEquals("ERROR: error", lines.get(2));
    assertEquals("levels: CRITICAL ERRROR: no trace", lines.get(3));
    // The pattern expects a date and time with milliseconds, the elapsed milliseconds in brackets,
    // the message, an empty line and then the stack trace. (?s) lets .* run across the trace's
    // line breaks.
    assertTrue(lines.get(4), lines.get(4).matches(
      "(?s)\\d\\d\\.\\d\\d\\.\\d{4} - \\d\\d:\\d\\d:\\d\\d\\.\\d{3} \\(\\d+ms\\): CRITICAL ERRROR: with trace\n\n"
      + "java.lang.IllegalStateException: boom\n\tat .*"));
  }

  @Test
  public void errorShownInADialog() throws Exception
  {
    // The error call with Debugable.DIALOG runs as a task from Gui.later. The test answers the
    // dialog with OK through Gui.answer, which returns its JOptionPane, then waits for the task
    // with Gui.await.
    Future<Void> task = Gui.later(() -> ChannelFactory.getInstance().getChannel("dialog").error(
      new Exception("boom"), "Speichern fehlgeschlagen", EL_CRITICAL, Debugable.DIALOG));
    JOptionPane pane = Gui.answer(JOptionPane.OK_OPTION);
    Gui.await(task);

    // The dialog title is the severity label alone, while the message ends with the same severity
    // and text a writer would print.
    assertEquals("CRITICAL ERRROR", ((Dialog)SwingUtilities.getWindowAncestor(pane)).getTitle());
    assertTrue(String.valueOf(pane.getMessage()).endsWith(": CRITICAL ERRROR: Speichern fehlgeschlagen"));
    assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
  }

  /**
   * Turns writer objects into their classes, so writer lists can be compared by type and order.
   */
  private static List<Class<?>> classes(List writers)
  {
    List<Class<?>> classes = new ArrayList<>();
    for(Object writer : writers)
      classes.add(writer.getClass());
    return classes;
  }
}
