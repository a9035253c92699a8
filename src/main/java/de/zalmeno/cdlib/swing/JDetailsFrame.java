/*
 * A details window for one sound carrier, with name, artist, label, release, type and notes fields
 * and a titles table with add, edit and delete buttons. The frame registers itself and each
 * field's model with the shared component models from Application.env, and it hides itself when a
 * selection event carries no carrier. jbInit lays out every row by passing one GridBagConstraints
 * through the jbInit helpers in order. Each helper changes only the settings it needs and leaves
 * the rest to the next one. Closing the window re-enables the details action.
 */
package de.zalmeno.cdlib.swing;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.action.AddTitleAction;
import de.zalmeno.cdlib.swing.action.DeleteTitleAction;
import de.zalmeno.cdlib.swing.action.DetailsAction;
import de.zalmeno.cdlib.swing.action.EditTitleAction;
import de.zalmeno.cdlib.swing.model.LabelComboBoxModel;
import de.zalmeno.cdlib.swing.model.NameTextComponentModel;
import de.zalmeno.cdlib.swing.model.NotesTextComponentModel;
import de.zalmeno.cdlib.swing.model.ReleaseComboBoxModel;
import de.zalmeno.cdlib.swing.model.SoundCarrierArtistComboBoxModel;
import de.zalmeno.cdlib.swing.model.TypeComboBoxModel;
import de.zalmeno.cdlib.swing.model.event.ComponentModels;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierComponentModel;
import de.zalmeno.cdlib.xml.SoundCarriers;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class JDetailsFrame extends JFrame implements Debugable, 
  SoundCarrierComponentModel
{

  protected JTitlesTable table;
  protected ComponentModels models;
  protected SoundCarriers   carriers;
  
  public JDetailsFrame() throws Exception 
  {
    super("Details");
    // Window events are enabled so that processWindowEvent is called even when no listener is
    // registered.
    this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);

    this.models   = Application.env.models;
    // The frame joins the shared models so that soundCarrierChanged can be called with carrier
    // events.
    this.models.add(this);
    
    this.carriers = Application.env.carriers;
    
    this.jbInit();
  }

  public void  soundCarrierChanged(SoundCarrierChangedEvent event) throws Exception
  {
    if(event.getAction() == SoundCarrierChangedEvent.SELECTED)
    {
      // Only a SELECTED event with a null carrier hides a visible frame, and any other event or
      // non-null selection leaves it unchanged.
      if(event.getCarrier() == null && this.isVisible())
      {
        this.setVisible(false);
      }
    }
  }
  
  protected void jbInitName(JBeveledPanel panel, GridBagConstraints c)
  {
    JTextField f;
    
    c.weightx = 1.0d;
    panel.add(new JLabel("Name:"), c);
    c.weightx = 4.0d;
    // REMAINDER ends the grid row, so the field fills the rest of the row after its label.
    c.gridwidth = GridBagConstraints.REMAINDER;
    f = new JTextField();
    this.models.add(new NameTextComponentModel(f));
    panel.add(f, c);
  }
  
  protected void jbInitArtist(JBeveledPanel panel, GridBagConstraints c)
  {
    JComboBox cb;
    
    c.weightx = 0d;
    // weightx drops to 0 here and stays 0 for every later row in the inner panel, because no later
    // helper sets it.
    c.gridwidth = GridBagConstraints.RELATIVE;
    panel.add(new JLabel("Künstler:"), c);
    
    c.gridwidth = GridBagConstraints.REMAINDER;
    cb = new JComboBox();
    // Unlike the label model, the artist model receives the combo box itself as well as the
    // carriers. The value returned by add is used as the combo model.
    cb.setModel((ComboBoxModel)this.models.add(new SoundCarrierArtistComboBoxModel(this.carriers, cb)));
    cb.setEnabled(true);
    cb.setEditable(true);
    panel.add(cb, c);
  }
  
  protected void jbInitLabel(JBeveledPanel panel, GridBagConstraints c)
  {
    JComboBox cb;
    ComboBoxModel m;
    
    c.gridwidth = GridBagConstraints.RELATIVE;
    panel.add(new JLabel("Label:"), c);
    
    c.gridwidth = GridBagConstraints.REMAINDER;
    m = (ComboBoxModel)this.models.add(new LabelComboBoxModel(this.carriers));
    cb = new JComboBox(m);
    cb.setEnabled(true);
    cb.setEditable(true);
    panel.add(cb, c);
  }
  
  protected void jbInitRelease(JBeveledPanel panel, GridBagConstraints c)
  {
    JComboBox cb;
    ComboBoxModel m;
    
    c.gridwidth = GridBagConstraints.RELATIVE;
    panel.add(new JLabel("Release:"), c);
    
    c.gridwidth = GridBagConstraints.REMAINDER;
    m = (ComboBoxModel)this.models.add(new ReleaseComboBoxModel());
    cb = new JComboBox(m);
    cb.setEnabled(true);
    // Release and type are not editable, so only entries from the model can be chosen.
    cb.setEditable(false);
    panel.add(cb, c);
  }
  
  protected void jbInitType(JBeveledPanel panel, GridBagConstraints c)
  {
    JComboBox cb;
    ComboBoxModel m;
    
    c.gridwidth = GridBagConstraints.RELATIVE;
    panel.add(new JLabel("Typ:"), c);
    
    c.gridwidth = GridBagConstraints.REMAINDER;
    m = (ComboBoxModel)this.models.add(new TypeComboBoxModel());
    cb = new JComboBox(m);
    cb.setEnabled(true);
    cb.setEditable(false);
    panel.add(cb, c);
  }
  
  protected void jbInitNotes(JBeveledPanel panel, GridBagConstraints c)
  {
    JTextArea ta;
    
    c.gridwidth = GridBagConstraints.RELATIVE;
    // weighty 3.0 stays set for the notes and titles rows, so they take a larger share of extra
    // vertical space.
    c.weighty   = 3.0d;
    panel.add(new JLabel("Bemerkungen:"), c);
    
    c.gridwidth = GridBagConstraints.REMAINDER;
    ta = new JTextArea();
    this.models.add(new NotesTextComponentModel(ta));
    panel.add(new JScrollPane(ta), c);
  }
  
  protected void jbInitTitles(JBeveledPanel panel, GridBagConstraints c) throws Exception
  {
    JBeveledPanel tbb = new JBeveledPanel();
    
    // These larger insets are kept, so they also apply when jbInit adds the inner panel to the
    // content pane.
    c.insets    = new Insets(7,7,7,7);
    c.gridwidth = GridBagConstraints.REMAINDER;
    tbb.add(AddTitleAction.getInstance().getIconButton(), c);
    tbb.add(EditTitleAction.getInstance().getIconButton(), c);
    tbb.add(DeleteTitleAction.getInstance().getIconButton(), c);
    
    // Only the add button starts usable, because edit and delete are disabled when the frame is
    // built.
    EditTitleAction.getInstance().setEnabled(false);
    DeleteTitleAction.getInstance().setEnabled(false);
    
    c.weighty   = 3.0d;
    c.gridwidth = GridBagConstraints.RELATIVE;
    panel.add(tbb, c);

    c.gridwidth = GridBagConstraints.REMAINDER;
    this.table = new JTitlesTable();
    panel.add(new JScrollPane(this.table), c);
  }
  
  protected void jbInit() throws Exception 
  {
    Container           panel = this.getContentPane();
    GridBagConstraints  c = new GridBagConstraints();
    JBeveledPanel       inner = new JBeveledPanel();
    
    c.fill    = GridBagConstraints.BOTH;
    c.insets  = new Insets(7, 7, 0, 7);
    c.anchor  = GridBagConstraints.NORTHEAST;
    panel.setLayout(new GridBagLayout());

    // Order matters, since each helper inherits the constraints the previous one left, e.g.
    // weighty 3.0 from the notes row reaches the titles row.
    this.jbInitName(inner, c);
    this.jbInitArtist(inner, c);
    this.jbInitLabel(inner, c);
    this.jbInitRelease(inner, c);
    this.jbInitType(inner, c);
    this.jbInitNotes(inner, c);
    this.jbInitTitles(inner, c);

    c.fill    = GridBagConstraints.BOTH;
    c.weighty = 1.0d;
    c.weightx = 1.0d;
    panel.add(inner, c);
    
    // The fixed 400 by 500 size is final, because the frame cannot be resized.
    this.setSize(400, 500);
    this.setResizable(false);
  }

  protected void processWindowEvent(WindowEvent we)
  {
    try
    {
      super.processWindowEvent(we);

      // Once normal close handling has run, the details action is enabled again.
      if(we.getID() == WindowEvent.WINDOW_CLOSING)
        DetailsAction.getInstance().setEnabled(true);
    }
    catch(Exception e)
    {
      // Failures here are logged at critical level without the DIALOG flag that startup errors
      // use.
      channel.error(e, this.getClass().getName()+
                    ".processWindowEvent(WindowEvent): "+e.getMessage(), 
                    Debugable.EL_CRITICAL);
    }
  }
  
  public JTitlesTable getTable()
  {
    return this.table;
  }
  
}
