/*
 * Table model base that keeps the JTable it serves.
 */
package de.zalmeno.cdlib.swing.model;

import javax.swing.JTable;

public abstract class AbstractTableModel 
extends javax.swing.table.AbstractTableModel {
	protected JTable table;
	protected AbstractTableModel(JTable table) {
		this.table = table;
	}
}
