/*
 * Modal dialog for entering a title, with editable combo boxes for name and artist, a URL text
 * field, and a confirm button in a nested beveled panel. The model of each field is registered
 * with the shared model registry, so the fields follow changes to the shared carrier list. The
 * three row builders share one GridBagConstraints and must run in order, because each one relies
 * on the gridwidth, weightx and insets left by the previous one.
 */
package de.zalmeno.cdlib.swing;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.action.ConfirmTitleAction;
import de.zalmeno.cdlib.swing.model.TitleArtistComboBoxModel;
import de.zalmeno.cdlib.swing.model.TitleComboBoxModel;
import de.zalmeno.cdlib.swing.model.URLTextComponentModel;
import de.zalmeno.cdlib.swing.model.event.ComponentModels;
import de.zalmeno.cdlib.xml.SoundCarriers;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class JTitleDialog extends JDialog implements Debugable
{
  
  protected ComponentModels    models;
  protected SoundCarriers      carriers;
  
  public JTitleDialog(Frame parent) throws Exception 
  {
    super(parent, "Titel", true);
    this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    
    this.models     = Application.env.models;
    this.carriers   = Application.env.carriers;

    this.jbInit();
  }

  protected void jbInitName(JBeveledPanel panel, GridBagConstraints c)
  {
    JComboBox cb;
    
    c.weightx = 1.0d;
    panel.add(new JLabel("Name:"), c);
    
    c.weightx = 4.0d;
    c.gridwidth = GridBagConstraints.REMAINDER;
    // models.add returns the registered model, which is cast back so the combo box uses the same
    // instance that the registry notifies.
    cb = new JComboBox((ComboBoxModel)this.models.add(new TitleComboBoxModel(this.carriers)));
    cb.setEnabled(true);
    cb.setEditable(true);
    panel.add(cb, c);
  }
  
  protected void jbInitArtist(JBeveledPanel panel, GridBagConstraints c)
  {
    JComboBox cb;
    
    // The weightx of 4 left by the name row is reset, so this row's label and combo box get no
    // horizontal weight; the value also carries into the URL row.
    c.weightx = 0d;
    c.gridwidth = GridBagConstraints.RELATIVE;
    panel.add(new JLabel("Künstler:"), c);
    
    c.gridwidth = GridBagConstraints.REMAINDER;
    cb = new JComboBox((ComboBoxModel)this.models.add(new TitleArtistComboBoxModel(this.carriers)));
    cb.setEnabled(true);
    cb.setEditable(true);
    panel.add(cb, c);
  }
  
  protected void jbInitURL(JBeveledPanel panel, GridBagConstraints c) throws Exception
  {
    JBeveledPanel   bb = new JBeveledPanel();
    JTextField      tf;
    
    c.gridwidth = GridBagConstraints.RELATIVE;
    panel.add(new JLabel("URL:"), c);
    
    c.gridwidth = GridBagConstraints.REMAINDER;
    tf = new JTextField();
    this.models.add(new URLTextComponentModel(tf));
    panel.add(tf, c);
    
    // These insets and this weight only apply to the button inside bb, because the URL row has
    // already been added.
    c.insets    = new Insets(7,7,7,7);
    c.weightx   = 2.0d;
    panel.add(bb);
    
    bb.add(ConfirmTitleAction.getInstance().getIconButton(), c);
    
  }
  
  
  protected void jbInit() throws Exception 
  {
    Container           panel = this.getContentPane();
    GridBagConstraints  c = new GridBagConstraints();
    JBeveledPanel       inner = new JBeveledPanel();
    
    // Defaults shared by all rows: fill in both directions, 7-pixel gaps at the top and sides,
    // anchored to the top right.
    c.fill    = GridBagConstraints.BOTH;
    c.insets  = new Insets(7, 7, 0, 7);
    c.anchor  = GridBagConstraints.NORTHEAST;

    this.jbInitName(inner, c);
    this.jbInitArtist(inner, c);
    this.jbInitURL(inner, c);

    c.weighty = 1.0d;
    c.weightx = 1.0d;
    panel.add(inner);
      
    this.setResizable(false);
    this.setSize(400, 200);
  }
  
  
}
