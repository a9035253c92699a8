/*
 * Table model for the titles of the currently selected carrier, with name, artist and URL columns.
 * It sits between the titles table and the event hub as the main table does for carriers: a row
 * click sends a title SELECTED event, title events from elsewhere move the selection, and carrier
 * events swap in the carrier, redraw rows and then pick a title to select. Those follow-up title
 * events come from NULL_SRC, not this, so titleChanged here still moves the table selection to
 * match.
 */
package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.ComponentModels;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierComponentModel;
import de.zalmeno.cdlib.swing.model.event.TitleChangedEvent;
import de.zalmeno.cdlib.swing.model.event.TitleComponentModel;
import de.zalmeno.cdlib.xml.SoundCarrier;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TitlesTableModel 
extends AbstractTableModel
implements 
SoundCarrierComponentModel,
ListSelectionListener,
TitleComponentModel {
	protected SoundCarrier carrier;
	protected ComponentModels models;
	/**
	 * Unique source for self-sent events, so titleChanged does not treat them as a click in this
	 * table.
	 */
	private final Object NULL_SRC = new String("TitlesTableModel.NULL_SRC");
	public TitlesTableModel(JTable table) {
		super(table);
		carrier = null;
		models = Application.env.models;
	}
	public void titleChanged(TitleChangedEvent evt) 
	throws Exception {
		if (
			evt.getAction() == TitleChangedEvent.SELECTED
			&& evt.getSource() != this
		) {
			// index stays -1 when the title or its carrier is null, which clears the selection
			// below.
			int index = -1;
			if (evt.getTitle() != null && evt.getCarrier() != null) {
				index = evt.getCarrier().indexOf(evt.getTitle());
			}
			if (table.getSelectedRow() != index) {
				if (index > -1) {
					table.getSelectionModel().setSelectionInterval(index, index);
				} else {
					if (table.getRowCount() > 0) {
						table.clearSelection();
					}
				}
			}
		}
	}
	public void valueChanged(ListSelectionEvent evt) {
		try {
			int row = table.getSelectedRow();
			// row indexes into carrier, the one stored by the last carrier event; with no row
			// selected, null carrier and title are announced.
			if (row > -1) {
				models.fireTitleChanged(
					this, carrier, carrier.get(row)
				);
			} else {
				models.fireTitleChanged(
					this, null, null
				);
			}
		} catch (Exception e) {
			Debugable.channel.error(e, 
				getClass().getName() + ".valueChanged: " +
				e.getMessage(), Debugable.EL_CRITICAL
			);
		}
	}
	public void soundCarrierChanged(SoundCarrierChangedEvent evt) 
	throws Exception {
		int action = evt.getAction();
		// Every carrier event replaces the carrier first, so getRowCount and getValueAt already
		// see the new carrier when the rows are redrawn.
		carrier = evt.getCarrier();
		switch (action) {
			// A new carrier: all rows reload and its first title is selected, or none when the
			// carrier is null.
			case SoundCarrierChangedEvent.SELECTED:
			fireTableDataChanged();
			models.fireTitleChanged(
				NULL_SRC, carrier, 
				(carrier != null) ? carrier.getFirst() : null
			);
			break;
			// Handled like SELECTED, for example after the carrier artist box changes a
			// non-sampler's artist.
			case SoundCarrierChangedEvent.TITLES_CHANGED:
			fireTableDataChanged();
			models.fireTitleChanged(
				NULL_SRC, carrier, 
				(carrier != null) ? carrier.getFirst() : null
			);
			break;
			case SoundCarrierChangedEvent.TITLE_INSERTED:
			// Rows from the new title's index to the end are reported inserted; inserting at 2
			// into a carrier that now has 6 titles marks rows 2 to 5, and the new title is
			// selected.
			fireTableRowsInserted(
				evt.getIndex(),
				carrier.size() - 1
			);
			models.fireTitleChanged(
				NULL_SRC, carrier, carrier.get(evt.getIndex())
			);
			break;
			case SoundCarrierChangedEvent.TITLE_DELETED:
			// select the row before the removed one, or the last row
			int index = table.getSelectedRow() - 1;
			// The old selection was read above, before this redraw, as in the main table.
			fireTableDataChanged();
			// Example: deleting the first of 3 titles gives -1, which becomes 1, the last of the 2
			// left; deleting row 2 selects row 1. With no titles left, null carrier and title are
			// sent.
			if (carrier.size() > 0 && index < 0) {
				index = carrier.size() - 1;
			}
			if (index > -1 && index < carrier.size()) {
				models.fireTitleChanged(
					NULL_SRC, carrier, carrier.get(index)
				);
			} else {
				models.fireTitleChanged(
					NULL_SRC, null, null
				);
			}
			break;
			case SoundCarrierChangedEvent.TITLE_UPDATED:
			// Only the changed row is redrawn; no title event follows, so the selection stays.
			fireTableRowsUpdated(evt.getIndex(), evt.getIndex());
			break;
		}
	}
	public int getRowCount() {
		// With no carrier the table is empty.
		return (carrier != null) ? carrier.size() : 0;
	}
	public int getColumnCount() {
		return 3;
	}
	public String getColumnName(int col) {
		switch (col) {
			case 0: return "Name";
			case 1: return "K\u00fcnstler";
			case 2: return "URL";
			default: return null;
		}
	}
	public Object getValueAt(int row, int col) {
		// Rows past the carrier's end give null rather than an index error.
		if (carrier != null && row < carrier.size()) {
			switch (col) {
				case 0: return carrier.get(row).getName();
				case 1: return carrier.get(row).getArtist();
				case 2: return carrier.get(row).getURL();
				default: return null;
			}
		} else {
			return null;
		}
	}
}
