/*
 * Tests adding and deleting a carrier through the actions. Each test checks the static carrier
 * list, the main table and the frame title together, and deleting works on the row selected in the
 * main table.
 */
package de.zalmeno.cdlib.swing.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Gui;
import de.zalmeno.cdlib.swing.JMainTable;
import de.zalmeno.cdlib.xml.SoundCarrier;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Add and delete a sound carrier, in the library that is open.
 */
public class SoundCarrierActionsTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void addAfterNewAddsToTheNewLibraryAndOpensTheDetails() throws Exception
  {
    Application app = Gui.app();
    // The carrier added here makes the old library changed, so Gui.newLibrary has to answer the
    // discard question.
    Gui.edt(() -> AddSoundCarrierAction.getInstance().actionPerformed(null));
    Gui.newLibrary();

    Gui.edt(() -> AddSoundCarrierAction.getInstance().actionPerformed(null));

    JMainTable table = Gui.one(app.getMainFrame(), JMainTable.class);
    assertEquals(1, Application.env.carriers.size());
    assertEquals(1, table.getRowCount());
    // The new carrier is selected in the table as soon as it is added.
    assertEquals(0, table.getSelectedRow());
    assertTrue(app.getDetailsFrame().isShowing());
    assertEquals("CDLIB [untitled.xml*]", app.getMainFrame().getTitle());
  }

  @Test
  public void deleteAfterOpenDeletesTheSelectedCarrier() throws Exception
  {
    Application app = Gui.app();
    File file = Gui.store(new File(folder.getRoot(), "two.xml"),
      new SoundCarrier("Abbey Road", "Apple", SoundCarrier.TY_CD),
      new SoundCarrier("Kind of Blue", "Columbia", SoundCarrier.TY_GRECORD));
    Gui.open(file);
    JMainTable table = Gui.one(app.getMainFrame(), JMainTable.class);
    // DeleteSoundCarrierAction removes the carrier of the selected row, here "Abbey Road".
    Gui.edt(() -> table.setRowSelectionInterval(0, 0));

    Gui.edt(() -> DeleteSoundCarrierAction.getInstance().actionPerformed(null));

    assertEquals(1, Application.env.carriers.size());
    assertEquals("Kind of Blue", Application.env.carriers.get(0).getName());
    assertEquals(1, table.getRowCount());
    // Deleting marks the opened file as changed with a star.
    assertEquals("CDLIB [two.xml*]", app.getMainFrame().getTitle());
  }
}
