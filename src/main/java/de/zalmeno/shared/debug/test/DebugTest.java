/*
 * Exercises a debug Channel by sending trace and error messages through each overload, sweeping
 * verbose modes, error levels and trace levels, and printing the entries read back by the
 * channel's readers. test() runs the readers first, then the setting sweeps, then one pass with
 * the current settings, framed by messages that also go to an XMLWriter on test.xml. testDefined
 * saves each setting and restores it in a finally block, so a sweep leaves the channel as it found
 * it. main runs the test on two channels.
 */
package de.zalmeno.shared.debug.test;

import de.zalmeno.shared.debug.Channel;
import de.zalmeno.shared.debug.ChannelFactory;
import de.zalmeno.shared.debug.DebugObject;
import de.zalmeno.shared.debug.Debugable;
import de.zalmeno.shared.debug.reader.DebugReader;
import de.zalmeno.shared.debug.writer.BinaryWriter;
import de.zalmeno.shared.debug.writer.XMLWriter;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class DebugTest extends DebugObject implements Debugable {

  /**
   * Every message in the test goes through this channel. The no-argument constructor leaves it
   * null.
   */
  protected Channel testChannel;

  // constructors

  public DebugTest(Channel testChannel) {
    super();

    this.testChannel = testChannel;
  }

  /**
   * Used only by main to report a failure, so testChannel stays null on this instance.
   */
  protected DebugTest() {
  }

  // methods

  protected void throwException() throws Exception {
    throw new Exception("Exceptional message.");
  }

  /**
   * throwException always throws, so each call returns a new exception with its own stack trace
   * for the error overloads.
   */
  protected Exception catchException() {
    try {
      throwException();
    } catch (Exception e) {
      return e;
    }
    return null;
  }

  protected void trace() {
    testChannel.trace("DebugTest.trace("
                        + testChannel.getName()
                        + "): begin ...");
    testChannel.trace(
      "--- verbose mode: "
        + testChannel.getVerboseMode());
    testChannel.trace(
      "--- trace level: "
        + testChannel.getTraceLevel());

    testChannel.trace(
      "--- testChannel.trace(String)");
    testChannel.trace(
      "--- testChannel.trace(String,SYSTEM_OUT)",
      SYSTEM_OUT);

    // One message for each trace level from 1 to 5, once with the default target and once with
    // SYSTEM_OUT, so the output can be compared with the channel's trace level.
    for (int i = 1; i <= 5; i++) {
      testChannel.trace(
        "--- testChannel.trace(String,"
          + i + ")", i);
    }

    for (int i = 1; i <= 5; i++) {
      testChannel.trace(
        "--- testChannel.trace(String,"
          + i + ",SYSTEM_OUT)",
        i, SYSTEM_OUT);
    }

    testChannel.trace("DebugTest.trace("
                        + testChannel.getName()
                        + "): end ...");
  }

  protected void error() {
    testChannel.trace("DebugTest.error("
                        + testChannel.getName()
                        + "): begin ...");
    testChannel.trace(
      "--- verbose mode: "
        + testChannel.getVerboseMode());
    testChannel.trace(
      "--- error level: "
        + testChannel.getErrorLevel());

    // Each error overload is called once for each level from 1 to 4, first with a message, then
    // with a Throwable, then with both, each with and without SYSTEM_ERROR.
    for (int i = 1; i <= 4; i++) {
      testChannel.error(
        "--- testChannel.error(String,"
          + i + ")", i);
    }

    for (int i = 1; i <= 4; i++) {
      testChannel.error(
        "--- testChannel.error(String,"
          + i + ",SYSTEM_ERROR)",
        i, SYSTEM_ERROR);
    }

    for (int i = 1; i <= 4; i++) {
      testChannel.error(catchException(), i);
    }

    for (int i = 1; i <= 4; i++) {
      testChannel.error(catchException(), i, SYSTEM_ERROR);
    }

    for (int i = 1; i <= 4; i++) {
      testChannel.error(
      catchException(),
        "--- testChannel.error(Throwable,String,"
          + i + ")", i);
    }

    for (int i = 1; i <= 4; i++) {
      testChannel.error(
      catchException(),
        "--- testChannel.error(Throwable,String,"
          + i + ",SYSTEM_ERROR)", i, SYSTEM_ERROR);
    }

    testChannel.trace("DebugTest.error("
                        + testChannel.getName()
                        + "): end ...");
  }

  /**
   * One full pass: all trace messages, then all error messages.
   */
  protected void write() {
    trace();
    error();
  }

  protected void testProperties() {
    testChannel.trace("DebugTest.testProperties(): begin ...");

    write();

    testChannel.trace("DebugTest.testProperties(): end ...");
  }

  protected void testVerboseMode() {
    testChannel.trace("DebugTest.testVerboseMode(): begin ...");

    // setVerboseMode starts each stage from one fixed mode. The later calls use
    // includeVerboseMode, so each pass builds on the mode before it, and the last pass also prints
    // stack traces of error entries.
    testChannel.setVerboseMode(VM_NOTHING);
    write();

    testChannel.setVerboseMode(VM_CHANNELNAME);
    write();

    testChannel.includeVerboseMode(VM_TIMESTAMP);
    write();

    testChannel.includeVerboseMode(VM_LASTCALL);
    write();

    testChannel.includeVerboseMode(VM_STACKTRACE);
    write();

    testChannel.trace("DebugTest.testVerboseMode(): end ...");
  }

  protected void testErrorLevel() {
    testChannel.trace("DebugTest.testErrorLevel(): begin ...");

    // Sets each error level from 1 to 4 and sends every error message at every level, 16
    // combinations per overload.
    for (int i = 1; i <= 4; i++) {
      testChannel.setErrorLevel(i);
      error();
    }

    testChannel.trace("DebugTest.testErrorLevel(): end ...");
  }

  protected void testTraceLevel() {
    testChannel.trace("DebugTest.testTraceLevel(): begin ...");

    for (int i = 1; i <= 5; i++) {
      testChannel.setTraceLevel(i);
      trace();
    }

    testChannel.trace("DebugTest.testTraceLevel(): end ...");
  }

  protected void testDefined() {
    testChannel.trace("DebugTest.testDefined(): begin ...");

    int verboseMode = testChannel.getVerboseMode();

    // finally puts the saved mode back even if a sweep throws, so later tests start from the
    // original settings.
    try {
      testVerboseMode();
    } finally {
      testChannel.setVerboseMode(verboseMode);
    }

    int errorLevel = testChannel.getErrorLevel();

    try {
      testErrorLevel();
    } finally {
      testChannel.setErrorLevel(errorLevel);
    }

    int traceLevel = testChannel.getTraceLevel();

    try {
      testTraceLevel();
    } finally {
      testChannel.setTraceLevel(traceLevel);
    }

    testChannel.trace("DebugTest.testDefined(): end ...");
  }

  protected void testReaders() throws IOException {
    testChannel.trace("DebugTest.testReaders(): begin ...");

    testChannel.trace(
      "--- trace writers: " + testChannel.getTraceWriters().size());
    testChannel.trace(
      "--- error writers: " + testChannel.getErrorWriters().size());

    // The writer counts are printed before and after removal, so the log shows the effect of
    // removing BinaryWriter.
    testChannel.getTraceWriters().remove(BinaryWriter.class);
    testChannel.getErrorWriters().remove(BinaryWriter.class);

    testChannel.trace(
      "--- trace writers: " + testChannel.getTraceWriters().size());
    testChannel.trace(
      "--- error writers: " + testChannel.getErrorWriters().size());

    DebugReader reader;
    List list;
    int verboseMode;

    for (int i = 0; i < testChannel.getReaders().size(); i++) {
      reader = testChannel.getReaders().get(i);
      testChannel.trace(
        "--- " + reader.getClass().getName() + ".read() ...");
      // The channel's verbose mode is cleared while the entries are echoed, so each line shows
      // only the entry's own text. finally restores it even if read() throws.
      verboseMode = testChannel.getVerboseMode();
      try {
        testChannel.setVerboseMode(VM_NOTHING);
        list = reader.read();
        for (int j = 0; j < list.size(); j++) {
          testChannel.trace(
            "-> '" + list.get(j).toString() + "'");
        }
      } finally {
        testChannel.setVerboseMode(verboseMode);
      }
    }

    testChannel.trace("DebugTest.testReaders(): end ...");
  }

  public void test() throws IOException {
    // The second argument also sends this bracketing message to an XMLWriter on test.xml.
    testChannel.trace("DebugTest.test(): begin ...",
                      new XMLWriter(new File("test.xml")));

    testReaders();
    testDefined();
    testProperties();

    testChannel.trace("DebugTest.test(): end ...",
                      new XMLWriter(new File("test.xml")));
  }

  public static void main(String[] args) {
    try {
      // First the channel inherited from DebugObject, then the one the factory returns for cCDLIB.
      // A failure on the first skips the second.
      new DebugTest(channel).test();
      new DebugTest(ChannelFactory.getInstance().getChannel(cCDLIB)).test();
    } catch (Exception e) {
      // A fresh instance with no channel is used only to call internalError with the exception.
      new DebugTest().internalError(e, "DebugTest.main: " + e.getMessage());
    }
  }
}
