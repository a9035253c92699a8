/*
 * Shows the shared carrier list as a two-level tree: one node per sound carrier under a fixed
 * root, with one child per entry of that carrier, each labelled by name. The tree registers with
 * the model registry and rebuilds itself when carriers change.
 */
package de.zalmeno.cdlib.swing;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierComponentModel;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersComponentModel;
import de.zalmeno.cdlib.xml.SoundCarrier;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The main-tree shows the sound-carriers of the file-database
 * with their titles.
 */
public class JMainTree extends JTree implements SoundCarriersComponentModel, 
  SoundCarrierComponentModel
{
  
  public JMainTree() throws Exception
  {
    this.jbInit();
  }
  
  protected void jbInit() throws Exception
  {
    // Refresh runs before registration, so the tree shows the current carriers from the start.
    this.refresh();
    Application.env.models.add(this);
  }
  
  public void soundCarriersChanged(SoundCarriersChangedEvent event) throws Exception
  {
    // Cache refreshes are ignored; every other action on the carrier list rebuilds the tree.
    if(event.getAction() != SoundCarriersChangedEvent.CACHE_REFRESH)
      this.refresh();
  }

  public void soundCarrierChanged(SoundCarrierChangedEvent event) throws Exception
  {
    // A plain selection does not rebuild the tree; any other change to a carrier does.
    if(event.getAction() != SoundCarrierChangedEvent.SELECTED)
      this.refresh();
  }

  /**
   * A new model is built on each call instead of nodes being updated, so the expansion state of
   * the previous tree is lost on every refresh.
   */
  protected void refresh()
  {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("Tontr\u00e4ger");
    DefaultMutableTreeNode node;
    SoundCarrier           carrier;

    for(int i=0;i<Application.env.carriers.size();i++)
    {
      carrier = Application.env.carriers.get(i);
      node    = new DefaultMutableTreeNode(carrier.getName());
      for(int j=0;j<carrier.size();j++)
        node.add(new DefaultMutableTreeNode(carrier.get(j).getName()));
      root.add(node);
    }
    this.setModel(new DefaultTreeModel(root));
  }
  
}
