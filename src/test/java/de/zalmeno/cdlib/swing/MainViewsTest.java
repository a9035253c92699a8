/*
 * Checks that the main table, the main tree and the details frame follow the open library. Each
 * test starts from a new library. addCarrier adds a carrier and names it through the details name
 * field, the text field whose document a NameTextComponentModel listens to. The tree is compared
 * as a string built by tree().
 */
package de.zalmeno.cdlib.swing;

import static org.junit.Assert.assertEquals;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Gui;
import de.zalmeno.cdlib.swing.action.AddSoundCarrierAction;
import de.zalmeno.cdlib.swing.action.AddTitleAction;
import de.zalmeno.cdlib.swing.action.DeleteSoundCarrierAction;
import de.zalmeno.cdlib.swing.model.NameTextComponentModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeModel;

import org.junit.Before;
import org.junit.Test;

/**
 * The table of all carriers, the tree of all carriers and their titles.
 */
public class MainViewsTest
{
  private Application app;
  private JTextComponent name;

  @Before
  public void newLibrary() throws Exception
  {
    this.app = Gui.app();
    this.name = Gui.text(app.getDetailsFrame(), NameTextComponentModel.class);
    Gui.newLibrary();
  }

  private void addCarrier(String carrier) throws Exception
  {
    Gui.edt(() -> {
      AddSoundCarrierAction.getInstance().actionPerformed(null);
      name.setText(carrier);
    });
  }

  /**
   * Writes a node's text followed by its children in brackets, recursively, and writes leaves
   * without brackets. For example, a root with A and with B holding t1 gives "Root[A, B[t1]]".
   */
  private static String tree(TreeModel model, Object node)
  {
    List<String> children = new ArrayList<>();
    for(int i = 0; i < model.getChildCount(node); i++)
      children.add(tree(model, model.getChild(node, i)));
    return node + (children.isEmpty() ? "" : children.toString());
  }

  @Test
  public void tableAndDetailsStayInStep() throws Exception
  {
    addCarrier("one");
    addCarrier("two");
    addCarrier("three");
    JMainTable table = Gui.one(app.getMainFrame(), JMainTable.class);

    // Selecting row 1 in the table must show that carrier's name in the details.
    Gui.edt(() -> table.setRowSelectionInterval(1, 1));
    assertEquals("two", name.getText());

    Gui.edt(() -> DeleteSoundCarrierAction.getInstance().actionPerformed(null));
    assertEquals(2, table.getRowCount());
    // After the delete, row 0 is selected and the details follow it to "one".
    assertEquals(0, table.getSelectedRow());
    assertEquals("one", name.getText());
  }

  @Test
  public void treeShowsTheCarriersAndTheirTitles() throws Exception
  {
    JMainTree tree = Gui.one(app.getMainFrame(), JMainTree.class);
    addCarrier("A");
    addCarrier("B");
    // The title goes to B, the carrier added last and shown in the details.
    Gui.title(() -> AddTitleAction.getInstance().actionPerformed(null), "t1", "X", "");
    assertEquals("Tontr\u00e4ger[A, B[t1]]", tree(tree.getModel(), tree.getModel().getRoot()));

    Gui.edt(() -> {
      Gui.one(app.getMainFrame(), JMainTable.class).setRowSelectionInterval(0, 0);
      // Renaming through the details field must update the tree node without any refresh call.
      name.setText("A2");
    });
    assertEquals("Tontr\u00e4ger[A2, B[t1]]", tree(tree.getModel(), tree.getModel().getRoot()));

    Gui.newLibrary();
    // A new library leaves the root with no children.
    assertEquals("Tontr\u00e4ger", tree(tree.getModel(), tree.getModel().getRoot()));
  }
}
