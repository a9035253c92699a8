/*
 * Tests the details frame and the title dialog on the shared application. Before each test a new
 * library is made and one carrier is added, so carrier() is that carrier unless a test opens a
 * file. Titles are added or edited through Gui.title, which starts the action, fills name, artist
 * and URL in the modal dialog and presses its confirm button. editTitle first selects the row in
 * the details table so the edit action works on that title. The assertions then read the model
 * objects and the table cells.
 */
package de.zalmeno.cdlib.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Gui;
import de.zalmeno.cdlib.swing.action.AddSoundCarrierAction;
import de.zalmeno.cdlib.swing.action.AddTitleAction;
import de.zalmeno.cdlib.swing.action.DeleteTitleAction;
import de.zalmeno.cdlib.swing.action.DetailsAction;
import de.zalmeno.cdlib.swing.action.EditTitleAction;
import de.zalmeno.cdlib.swing.model.LabelComboBoxModel;
import de.zalmeno.cdlib.swing.model.NameTextComponentModel;
import de.zalmeno.cdlib.swing.model.NotesTextComponentModel;
import de.zalmeno.cdlib.swing.model.ReleaseComboBoxModel;
import de.zalmeno.cdlib.swing.model.SoundCarrierArtistComboBoxModel;
import de.zalmeno.cdlib.swing.model.TitleComboBoxModel;
import de.zalmeno.cdlib.swing.model.TypeComboBoxModel;
import de.zalmeno.cdlib.xml.SoundCarrier;
import de.zalmeno.cdlib.xml.Title;

import java.awt.event.WindowEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Details, add, edit and delete a title, sampler, drop-down lists.
 */
public class DetailsTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private Application app;
  private JDetailsFrame details;

  @Before
  public void addCarrier() throws Exception
  {
    // The frame comes from the same application instance every test uses, so state from earlier
    // tests can still be on it.
    this.app = Gui.app();
    this.details = app.getDetailsFrame();
    // Gui.newLibrary answers the discard question only when the open library has changes, so
    // leftovers from an earlier test do not block the start.
    Gui.newLibrary();
    Gui.edt(() -> AddSoundCarrierAction.getInstance().actionPerformed(null));
  }

  private static SoundCarrier carrier()
  {
    // Application.env.carriers is static, so this is the first carrier of whatever library is
    // open.
    return Application.env.carriers.get(0);
  }

  private void addTitle(String name, String artist, String url) throws Exception
  {
    Gui.title(() -> AddTitleAction.getInstance().actionPerformed(null), name, artist, url);
  }

  private void editTitle(int row, String name, String artist, String url) throws Exception
  {
    // The selected row of the details table is the title EditTitleAction works on, so it must be
    // set before the dialog opens.
    Gui.edt(() -> details.getTable().setRowSelectionInterval(row, row));
    Gui.title(() -> EditTitleAction.getInstance().actionPerformed(null), name, artist, url);
  }

  private static List<Object> items(ComboBoxModel model)
  {
    // Elements are copied from 0 to getSize()-1 in order, so comparing the lists also checks the
    // order.
    List<Object> items = new ArrayList<>();
    for(int i = 0; i < model.getSize(); i++)
      items.add(model.getElementAt(i));
    return items;
  }

  @Test
  public void detailsEditTheSelectedCarrierAndItsTableRow() throws Exception
  {
    // Storing first gives the title a file name. Closing the details window through WINDOW_CLOSING
    // then re-enables DetailsAction, and running it shows the frame and disables it again.
    Gui.storeAs(new File(folder.getRoot(), "one.xml"));
    Gui.edt(() -> details.dispatchEvent(new WindowEvent(details, WindowEvent.WINDOW_CLOSING)));
    assertTrue(DetailsAction.getInstance().isEnabled());
    Gui.edt(() -> DetailsAction.getInstance().actionPerformed(null));
    assertTrue(details.isShowing());
    assertFalse(DetailsAction.getInstance().isEnabled());

    // Gui.type posts Enter on each combo editor so the model takes the typed text. The release is
    // given as the year only and is read back through a "yyyy" format.
    Gui.edt(() -> {
      Gui.text(details, NameTextComponentModel.class).setText("Abbey Road");
      Gui.type(Gui.combo(details, SoundCarrierArtistComboBoxModel.class), "The Beatles");
      Gui.type(Gui.combo(details, LabelComboBoxModel.class), "Apple");
      Gui.combo(details, ReleaseComboBoxModel.class).setSelectedItem("1969");
      Gui.combo(details, TypeComboBoxModel.class).setSelectedItem(SoundCarrier.TY_GRECORD);
      Gui.text(details, NotesTextComponentModel.class).setText("remastered");
    });

    assertEquals("Abbey Road", carrier().getName());
    assertEquals("The Beatles", carrier().getArtist());
    assertEquals("Apple", carrier().getMusicLabel());
    assertEquals("1969", new SimpleDateFormat("yyyy").format(carrier().getRelease()));
    assertEquals(SoundCarrier.TY_GRECORD, carrier().getCarrierType());
    assertEquals("remastered", carrier().getNotes());
    JTable table = Gui.one(app.getMainFrame(), JMainTable.class);
    assertEquals("Abbey Road", table.getValueAt(0, 0));
    assertEquals("The Beatles", table.getValueAt(0, 1));
    // The star after the stored file name marks the edits made since it was saved.
    assertEquals("CDLIB [one.xml*]", app.getMainFrame().getTitle());
  }

  @Test
  public void addTitleOpensTheTitleDialogOnTheNewTitle() throws Exception
  {
    String shown = Gui.title(() -> AddTitleAction.getInstance().actionPerformed(null),
                             "Come Together", "The Beatles", "file:/come.mp3");

    // The dialog first showed the default name of the newly added title.
    assertEquals("<kein Name>", shown);
    assertFalse(app.getTitleDialog().isShowing());
    assertEquals(1, carrier().size());
    Title title = carrier().get(0);
    assertEquals("Come Together", title.getName());
    assertEquals("The Beatles", title.getArtist());
    assertEquals("file:/come.mp3", title.getURL());
    assertEquals("Come Together", details.getTable().getValueAt(0, 0));
    assertEquals("file:/come.mp3", details.getTable().getValueAt(0, 2));
  }

  @Test
  public void editTitleChangesTheSelectedTitle() throws Exception
  {
    addTitle("one", "A", "file:/1.mp3");
    addTitle("two", "A", "file:/2.mp3");

    // Only row 0 is edited, and row 1 must keep its name.
    editTitle(0, "first", "B", "file:/first.mp3");

    assertEquals("first", carrier().get(0).getName());
    assertEquals("B", carrier().get(0).getArtist());
    assertEquals("file:/first.mp3", carrier().get(0).getURL());
    assertEquals("two", carrier().get(1).getName());
    assertEquals("first", details.getTable().getValueAt(0, 0));
    assertEquals("B", details.getTable().getValueAt(0, 1));
  }

  @Test
  public void deleteTitleDeletesTheSelectedTitleAndSelectsTheOneBefore() throws Exception
  {
    addTitle("one", "A", "");
    addTitle("two", "A", "");
    addTitle("three", "A", "");
    // Row 1, the title "two", is the one to delete.
    Gui.edt(() -> details.getTable().setRowSelectionInterval(1, 1));

    Gui.edt(() -> DeleteTitleAction.getInstance().actionPerformed(null));

    assertEquals(2, carrier().size());
    assertEquals("one", carrier().get(0).getName());
    assertEquals("three", carrier().get(1).getName());
    assertEquals(2, details.getTable().getRowCount());
    // After deleting row 1, the selection moves to row 0, the title before it.
    assertEquals(0, details.getTable().getSelectedRow());
  }

  @Test
  public void titlesOfTwoArtistsMakeASampler() throws Exception
  {
    // The combo is fetched once, so the same component is checked for enabling through the whole
    // test.
    JComboBox artist = Gui.combo(details, SoundCarrierArtistComboBoxModel.class);
    Gui.edt(() -> Gui.type(artist, "A"));
    addTitle("one", "A", "");
    addTitle("two", "A", "");

    // With the second title changed to artist B the carrier has two artists. It becomes a sampler
    // with SAMPLER_ARTIST in the main table, and its artist combo is disabled.
    editTitle(1, "two", "B", "");
    assertTrue(carrier().isSampler());
    assertEquals(SoundCarrier.SAMPLER_ARTIST, carrier().getArtist());
    assertEquals(SoundCarrier.SAMPLER_ARTIST, Gui.one(app.getMainFrame(), JMainTable.class).getValueAt(0, 1));
    assertFalse(artist.isEnabled());
    // A new carrier is shown in the details and is no sampler. Selecting row 0 again brings the
    // sampler back and disables the combo.
    Gui.edt(() -> AddSoundCarrierAction.getInstance().actionPerformed(null));
    assertTrue("a carrier that is no sampler", artist.isEnabled());
    Gui.edt(() -> Gui.one(app.getMainFrame(), JMainTable.class).setRowSelectionInterval(0, 0));
    assertFalse(artist.isEnabled());

    // Back to one artist, the carrier stops being a sampler and takes "A" as its artist.
    editTitle(1, "two", "A", "");
    assertFalse(carrier().isSampler());
    assertEquals("A", carrier().getArtist());
    assertTrue(artist.isEnabled());
  }

  @Test
  public void dropDownListsShowWhatTheOpenLibraryHolds() throws Exception
  {
    SoundCarrier abbey = new SoundCarrier("Abbey Road", "Apple", SoundCarrier.TY_CD);
    abbey.add(new Title("Old Name", "file:/old.mp3", "The Beatles"));
    File file = Gui.store(new File(folder.getRoot(), "labels.xml"),
      abbey, new SoundCarrier("Kind of Blue", "Columbia", SoundCarrier.TY_GRECORD));
    Gui.open(file);

    // The label list holds the labels of both stored carriers in library order.
    assertEquals(List.of("Apple", "Columbia"), items(Gui.combo(details, LabelComboBoxModel.class).getModel()));

    editTitle(0, "New Name", "The Beatles", "file:/old.mp3");
    JTable table = Gui.one(app.getMainFrame(), JMainTable.class);
    Gui.edt(() -> table.setRowSelectionInterval(1, 1));

    // Carrier 1 has no titles, yet the list shows "New Name", so it lists the library's titles and
    // the old name is gone after the edit.
    assertEquals(List.of("New Name"), items(Gui.combo(app.getTitleDialog(), TitleComboBoxModel.class).getModel()));
  }
}
