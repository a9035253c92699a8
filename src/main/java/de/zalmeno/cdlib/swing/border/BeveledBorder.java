package de.zalmeno.cdlib.swing.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.LineBorder;

/**
 * Draws a beveled frame: a white rectangle offset by one pixel and a
 * rectangle in a darker shade of the component's background.
 * Its getBorderInsets returns the same values as LineBorder.
 */

public class BeveledBorder extends LineBorder {
	 public BeveledBorder() {
		 super(Color.white);
	 }
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		g.setColor(Color.white);
		g.drawRect(x + 1, y + 1, width - 2, height - 2);
		g.setColor(c.getBackground().darker());
		g.drawRect(x, y, width - 2, height - 2);
	}
}
