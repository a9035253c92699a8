/*
 * Tests the file actions against files in a temporary folder. Libraries are written directly
 * through Gui.store and read back through FileDB, so each test checks both what the program shows
 * and what is on disk. Every test starts from a new library. The frame title shows the file name,
 * with a star while there are unsaved changes.
 */
package de.zalmeno.cdlib.swing.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Gui;
import de.zalmeno.cdlib.swing.JMainFrame;
import de.zalmeno.cdlib.swing.JMainTable;
import de.zalmeno.cdlib.swing.model.NotesTextComponentModel;
import de.zalmeno.cdlib.xml.FileDB;
import de.zalmeno.cdlib.xml.SoundCarrier;
import de.zalmeno.cdlib.xml.SoundCarriers;
import de.zalmeno.shared.tools.Tools;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import javax.swing.JMenu;
import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * New, open, open from the history, save, save as.
 */
public class FileActionsTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private JMainFrame frame;

  @Before
  public void newLibrary() throws Exception
  {
    this.frame = Gui.app().getMainFrame();
    // Starting from a new library keeps carriers and history entries of earlier tests out of the
    // counts.
    Gui.newLibrary();
  }

  /**
   * Writes one carrier per name, each with label "Label" and type CD, in the given order.
   */
  private File library(String name, String... carriers) throws Exception
  {
    List<SoundCarrier> list = new ArrayList<>();
    for(String carrier : carriers)
      list.add(new SoundCarrier(carrier, "Label", SoundCarrier.TY_CD));
    return Gui.store(new File(folder.getRoot(), name), list.toArray(new SoundCarrier[0]));
  }

  /**
   * Names are taken in library order so arrays can be compared directly.
   */
  private static String[] names(SoundCarriers carriers)
  {
    String[] names = new String[carriers.size()];
    for(int i = 0; i < names.length; i++)
      names[i] = carriers.get(i).getName();
    return names;
  }

  @Test
  public void newAsksFirstWhenThereAreUnsavedChanges() throws Exception
  {
    Gui.edt(() -> AddSoundCarrierAction.getInstance().actionPerformed(null));

    // Answering NO keeps the library: one carrier and the star remain.
    Future<Void> task = Gui.later(() -> NewAction.getInstance().actionPerformed(null));
    JOptionPane question = Gui.answer(JOptionPane.NO_OPTION);
    Gui.await(task);
    assertEquals("Die \u00c4nderungen an der Datenbasis gehen verloren. Wollen Sie fortfahren?",
                 question.getMessage());
    assertEquals(1, Application.env.carriers.size());
    assertEquals("CDLIB [untitled.xml*]", frame.getTitle());

    // Answering YES discards the carrier and clears the star.
    task = Gui.later(() -> NewAction.getInstance().actionPerformed(null));
    Gui.answer(JOptionPane.YES_OPTION);
    Gui.await(task);
    assertEquals(0, Application.env.carriers.size());
    assertEquals(0, Gui.one(frame, JMainTable.class).getRowCount());
    assertEquals("CDLIB [untitled.xml]", frame.getTitle());

    // without changes it asks nothing
    Gui.edt(() -> NewAction.getInstance().actionPerformed(null));
  }

  @Test
  public void openReadsTheFileAndPutsItFirstIntoTheHistory() throws Exception
  {
    File file = library("two.xml", "Abbey Road", "Let It Be");

    Gui.open(file);

    assertArrayEquals(new String[] { "Abbey Road", "Let It Be" }, names(Application.env.carriers));
    assertEquals(2, Gui.one(frame, JMainTable.class).getRowCount());
    assertEquals("CDLIB [two.xml]", frame.getTitle());
    assertEquals(file.getAbsoluteFile(), Application.env.history.get(0).getAbsoluteFile());
    // File menu item 5 is the first history entry, showing the path passed through Tools.cutStart
    // with 20.
    assertEquals(Tools.cutStart(file.getAbsolutePath(), 20), frame.getMainMenuBar().getMenu(0).getItem(5).getText());

    // looking at another carrier changes nothing
    Gui.edt(() -> Gui.one(frame, JMainTable.class).setRowSelectionInterval(1, 1));
    // Only selecting a carrier must not add the unsaved-changes star.
    assertEquals("CDLIB [two.xml]", frame.getTitle());
  }

  @Test
  public void historyMenuListsItsFilesNewestFirstAndOpensThem() throws Exception
  {
    File[] files = new File[5];
    for(int i = 0; i < files.length; i++)
      files[i] = library("f" + i + ".xml", "carrier " + i);
    File missing = new File(folder.getRoot(), "missing.xml");

    Gui.edt(() -> {
      Application.env.history.clear();
      // Added in this order, the history shows 1, 4, 3, 0, 2. Read backwards the order is 1, 4, 3,
      // 0, 2, missing, 1, 0. Only the newest copy of a file is kept, and the missing file is left
      // out.
      for(File file : new File[] { files[0], files[1], missing, files[2], files[0], files[3], files[4], files[1] })
        Application.env.history.add(file);
      frame.getMainMenuBar().refreshHistory();
    });

    JMenu menu = frame.getMainMenuBar().getMenu(0);
    List<String> shown = new ArrayList<>();
    // History entries start at menu index 5.
    for(int i = 5; i < menu.getItemCount(); i++)
      shown.add(menu.getItem(i).getText());
    List<String> newestFirst = new ArrayList<>();
    for(int i : new int[] { 1, 4, 3, 0, 2 })
      newestFirst.add(Tools.cutStart(files[i].getAbsolutePath(), 20));
    assertEquals(newestFirst, shown);

    // Item 6 is the second entry shown, files[4], so opening it loads "carrier 4".
    Gui.edt(() -> menu.getItem(6).doClick());
    assertArrayEquals(new String[] { "carrier 4" }, names(Application.env.carriers));
    assertEquals("CDLIB [f4.xml]", frame.getTitle());
  }

  @Test
  public void storeWritesTheFileAndTakesTheStarFromTheTitle() throws Exception
  {
    File file = library("one.xml", "Abbey Road");
    Gui.open(file);
    Gui.edt(() -> AddSoundCarrierAction.getInstance().actionPerformed(null));
    assertEquals("CDLIB [one.xml*]", frame.getTitle());

    // StoreAction writes to the file already open without asking, and the carrier added before is
    // read back with its default name.
    Gui.edt(() -> StoreAction.getInstance().actionPerformed(null));

    assertEquals("CDLIB [one.xml]", frame.getTitle());
    assertArrayEquals(new String[] { "Abbey Road", "<kein Name>" }, names(new FileDB(file).open()));
  }

  @Test
  public void storeAsWritesTheChosenFileAndNamesItInTheTitle() throws Exception
  {
    File file = new File(folder.getRoot(), "copy.xml");
    Gui.edt(() -> AddSoundCarrierAction.getInstance().actionPerformed(null));

    Gui.storeAs(file);

    assertEquals("CDLIB [copy.xml]", frame.getTitle());
    // The chosen file becomes the file of the open library, so later stores go there.
    assertEquals(file.getAbsoluteFile(), Application.env.getDB().getFile().getAbsoluteFile());
    assertArrayEquals(new String[] { "<kein Name>" }, names(new FileDB(file).open()));
  }

  @Test
  public void whatIsSavedIsOpenedAgainEmptyFieldsIncluded() throws Exception
  {
    File saved = new File(folder.getRoot(), "saved.xml");
    File again = new File(folder.getRoot(), "again.xml");
    // Each of the two carriers gets a named title with an empty URL and a title with an empty
    // name.
    for(int i = 0; i < 2; i++)
    {
      Gui.edt(() -> AddSoundCarrierAction.getInstance().actionPerformed(null));
      Gui.title(() -> AddTitleAction.getInstance().actionPerformed(null), "title " + i, "artist", "");
      Gui.title(() -> AddTitleAction.getInstance().actionPerformed(null), "", "artist", "file:/t.mp3");
    }
    // The notes of the carrier shown last, the second one, are set to the empty string.
    Gui.edt(() -> Gui.text(Application.getInstance().getDetailsFrame(), NotesTextComponentModel.class).setText(""));
    Gui.storeAs(saved);

    Gui.newLibrary();
    Gui.open(saved);
    Gui.storeAs(again);

    // Index 1 is the second carrier; its title 0 has the empty URL and title 1 the empty name.
    SoundCarrier second = Application.env.carriers.get(1);
    assertEquals("", second.getNotes());
    assertEquals("", second.get(0).getURL());
    assertEquals("", second.get(1).getName());
    // Saving, reopening and saving again must give the same text, so empty fields survive the
    // round trip.
    assertEquals(new String(Files.readAllBytes(saved.toPath()), "UTF-8"),
                 new String(Files.readAllBytes(again.toPath()), "UTF-8"));
  }
}
