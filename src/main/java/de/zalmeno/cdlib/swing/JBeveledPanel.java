/*
 * Panel with a beveled border and a grid-bag layout, used as a container for rows of form fields.
 */
package de.zalmeno.cdlib.swing;

import de.zalmeno.cdlib.swing.border.BeveledBorder;

import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * A small Beveled Panel.
 */
public class JBeveledPanel extends JPanel
{
  
  public JBeveledPanel()
  {
    this.setBorder(new BeveledBorder());
    this.setLayout(new GridBagLayout());
  }
  
}
