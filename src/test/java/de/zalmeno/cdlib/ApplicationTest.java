/*
 * Checks that the program starts and exits as it should. The first test works on the shared
 * application in this JVM and checks the main frame's menus, tool bar and tabs. The other tests go
 * through run, which starts ProgramRun in a Java process of its own with a chosen working folder.
 * It then checks the exit code and what that process printed, which it captured in two files of
 * the temporary folder.
 */
package de.zalmeno.cdlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.zalmeno.cdlib.swing.JMainFrame;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JMenu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Start, start without resources, exit.
 */
public class ApplicationTest
{
  /**
   * Each test gets a fresh temporary folder. It holds the captured output files and serves as the
   * empty working folder for the start without images.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void startShowsTheMainFrame() throws Exception
  {
    // Gui.app calls Application.getInstance on the event dispatch thread, so the frame is reached
    // from the Swing thread.
    JMainFrame frame = Gui.app().getMainFrame();

    assertTrue(frame.isShowing());
    assertEquals("CDLIB [untitled.xml]", frame.getTitle());
    // The items are checked by index, so any reordering or insertion in the Datei menu breaks
    // these assertions.
    JMenu file = frame.getMainMenuBar().getMenu(0);
    assertEquals("Datei", file.getText());
    assertEquals("Neu", file.getItem(0).getText());
    assertEquals("\u00d6ffnen ...", file.getItem(1).getText());
    assertEquals("Speichern unter ...", file.getItem(2).getText());
    assertEquals("Beenden", file.getItem(3).getText());
    assertEquals("Ansicht", frame.getMainMenuBar().getMenu(1).getText());
    assertEquals("Details", frame.getMainMenuBar().getMenu(1).getItem(0).getText());
    // Gui.all collects the buttons at every depth under the tool bar, so a nested button also
    // counts toward the seven.
    assertEquals(7, Gui.all(frame.getToolBar(), JButton.class).size());
    assertEquals("Tabelle", frame.getTabbedPane().getTitleAt(0));
    assertEquals("Baum", frame.getTabbedPane().getTitleAt(1));
  }

  @Test
  public void startWithoutImagesEndsWithTheErrorDialog() throws Exception
  {
    // The empty temporary folder is the working directory and exit code 1 is expected.
    // ProgramRun's answering thread prints the dialog as "DIALOG title: message" to standard
    // output, which becomes out[0].
    String[] out = run("start", folder.getRoot(), 1);

    assertTrue(out[0], out[0].contains("DIALOG CRITICAL ERRROR: cdlib: "));
    assertTrue(out[0], out[0].contains("Environment.<init> (startup): Illegal image base: '"));
    // out[1] is standard error, and a line containing a tab followed by "at " would be a printed
    // stack trace.
    assertFalse(out[1], out[1].contains("\tat "));
  }

  @Test
  public void exitFromTheToolBarAndByClosingTheWindow() throws Exception
  {
    // Both modes run in the current directory and expect code 0. ProgramRun exits with 2 itself if
    // the program is still alive after 30 seconds, so 0 shows that the button or the window close
    // ended it.
    run("button", new File("."), 0);
    run("window", new File("."), 0);
  }

  /** Runs ProgramRun in the folder, expects the exit code and returns what it printed. */
  private String[] run(String mode, File folder, int code) throws Exception
  {
    // Under Maven Surefire the test class path is in its own property, so the plain
    // java.class.path is only the fallback.
    String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
    File out = this.folder.newFile();
    File err = this.folder.newFile();
    Process process = new ProcessBuilder(
      new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-cp", classPath, ProgramRun.class.getName(), mode)
      .directory(folder).redirectOutput(out).redirectError(err).start();

    // waitFor returns false when the process has not ended after 60 seconds. That is longer than
    // ProgramRun's own 30-second limit.
    assertTrue("the program ran on", process.waitFor(60, TimeUnit.SECONDS));
    String[] printed = { read(out), read(err) };
    // Both outputs go into the failure message, so a wrong exit code comes with what the program
    // printed.
    assertEquals(printed[0] + printed[1], code, process.exitValue());
    return printed;
  }

  private static String read(File file) throws Exception
  {
    // The captured bytes are decoded as UTF-8 whatever the platform default is.
    return new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
  }
}
