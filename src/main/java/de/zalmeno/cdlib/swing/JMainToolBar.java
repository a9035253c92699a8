/*
 * Non-floating tool bar that holds the shared action instances as buttons.
 */
package de.zalmeno.cdlib.swing;

import de.zalmeno.cdlib.swing.action.AddSoundCarrierAction;
import de.zalmeno.cdlib.swing.action.DeleteSoundCarrierAction;
import de.zalmeno.cdlib.swing.action.DetailsAction;
import de.zalmeno.cdlib.swing.action.ExitAction;
import de.zalmeno.cdlib.swing.action.NewAction;
import de.zalmeno.cdlib.swing.action.OpenAction;
import de.zalmeno.cdlib.swing.action.StoreAction;

import javax.swing.JToolBar;

public class JMainToolBar extends JToolBar
{
  
  public JMainToolBar() throws Exception
  {
    this.jbInit();
  }
  
  public void jbInit() throws Exception
  {
    this.setFloatable(false);
    // Setting the text to null leaves each button without a label. New, Open, Exit and Details are
    // the same singleton actions the menu bar uses, so enabling or disabling one of them affects
    // both places.
    this.add(NewAction.getInstance()).setText(null);
    this.add(OpenAction.getInstance()).setText(null);
    this.add(StoreAction.getInstance()).setText(null);
    this.addSeparator();
    this.add(AddSoundCarrierAction.getInstance()).setText(null);
    this.add(DeleteSoundCarrierAction.getInstance()).setText(null);
    this.add(DetailsAction.getInstance()).setText(null);
    this.add(ExitAction.getInstance()).setText(null);
  }
  
}
