/*
 * Table model for the main list of sound carriers, one row per carrier in
 * Application.env.carriers, with name and artist columns. It links the table's row selection and
 * the shared event hub both ways: a click becomes a library refresh plus a carrier SELECTED event,
 * while carrier events from other sources move the selection. Insert, delete and data-change
 * events redraw rows and then announce which carrier should be selected, sent from NULL_SRC rather
 * than this so that this model's own soundCarrierChanged acts on them and moves the selection.
 */
package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarrierComponentModel;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersChangedEvent;
import de.zalmeno.cdlib.swing.model.event.SoundCarriersComponentModel;
import de.zalmeno.cdlib.xml.SoundCarrier;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MainTableModel 
extends AbstractTableModel
implements 
SoundCarriersComponentModel,
ListSelectionListener,
SoundCarrierComponentModel {
	/**
	 * A separate source object for events this model sends for itself; because it is a new String
	 * instance, no other object compares identical to it, and it is never equal by identity to
	 * this.
	 */
	private final Object NULL_SRC = new String("MainTableModel.NULL_SRC");
	public MainTableModel(JTable table) {
		super(table);
	}
	public void soundCarrierChanged(SoundCarrierChangedEvent evt) 
	throws Exception {
		// Events sourced from this model come from a click in the table, whose selection already
		// matches, so they are skipped.
		if (
			evt.getAction() == SoundCarrierChangedEvent.SELECTED
			&& evt.getSource() != this
		) {
			if (evt.getCarrier() != null) {
				int index = Application.env.carriers.indexOf(evt.getCarrier());
				table.getSelectionModel().setSelectionInterval(index, index);
			} else {
				if (table.getRowCount() > 0) {
					table.clearSelection();
				}
			}
		}
	}
	public void valueChanged(ListSelectionEvent evt) {
		try {
			int row = table.getSelectedRow();
			SoundCarrier carrier = null;
			// The library is refreshed and CACHE_REFRESH sent before the carrier event, so the
			// combo box lists are current when the detail models load the newly selected carrier.
			Application.env.carriers.refresh();
			Application.env.models.fireSoundCarriersChanged(
				this, Application.env.carriers,
				SoundCarriersChangedEvent.CACHE_REFRESH
			);
			// getSelectedRow gives -1 with nothing selected; a null carrier is then announced so
			// the detail fields clear.
			if (row > -1) {
				carrier = Application.env.carriers.get(row);
				Application.env.models.fireSoundCarrierChanged(
					this, carrier
				);
			} else {
				Application.env.models.fireSoundCarrierChanged(
					this, null
				);
			}
		} catch (Exception e) {
			// valueChanged cannot throw checked exceptions, so any failure is logged as critical
			// instead.
			Debugable.channel.error(e, 
				getClass().getName() + ".valueChanged: " +
				e.getMessage(), Debugable.EL_CRITICAL
			);
		}
	}
	public void soundCarriersChanged(SoundCarriersChangedEvent evt) 
	throws Exception {
		int action = evt.getAction();
		switch (action) {
			// A whole new data set: all rows are redrawn and the first carrier is selected.
			case SoundCarriersChangedEvent.DATA_CHANGED:
			fireTableDataChanged();
			Application.env.models.fireSoundCarrierChanged(
				NULL_SRC, Application.env.carriers.getFirst()
			);
			break;
			// Rows from the new index to the end are reported inserted; for example, an insert at
			// index 3 into a library that now holds 5 marks rows 3 to 4, and the new carrier is
			// selected.
			case SoundCarriersChangedEvent.INSERTED:
			fireTableRowsInserted(
				evt.getIndex(),
				Application.env.carriers.size() - 1
			);
			Application.env.models.fireSoundCarrierChanged(
				NULL_SRC, Application.env.carriers.get(
				evt.getIndex()
			));
			break;
			case SoundCarriersChangedEvent.DELETED:
			// select the row before the removed one, or the last row
			int index = table.getSelectedRow() - 1;
			// The selected row was read above, before this redraw, so the choice below rests on
			// the row the user had.
			fireTableDataChanged();
			// Example: deleting row 0 with 3 carriers left gives index -1, which becomes 2, the
			// last row; deleting row 2 gives index 1. An empty library keeps -1, so null is
			// announced.
			if (Application.env.carriers.size() > 0 && index < 0) {
				index = Application.env.carriers.size() - 1;
			}
			if (index > -1 && index < Application.env.carriers.size()) {
				Application.env.models.fireSoundCarrierChanged(
					NULL_SRC, Application.env.carriers.get(index)
				);
			} else {
				Application.env.models.fireSoundCarrierChanged(
					NULL_SRC, null
				);
			}
			break;
			case SoundCarriersChangedEvent.UPDATED:
			// Only the edited row is redrawn; no carrier event follows, so the selection stays.
			fireTableRowsUpdated(
				evt.getIndex(),
				evt.getIndex()
			);
			break;
		}
	}
	/**
	 * Row count and cells read the library live, so they follow it even before an event arrives.
	 */
	public int getRowCount() {
		return Application.env.carriers.size();
	}
	public int getColumnCount() {
		return 2;
	}
	public String getColumnName(int col) {
		switch (col) {
			case 0: return "Name";
			case 1: return "K\u00fcnstler";
			default: return null;
		}
	}
	public Object getValueAt(int row, int col) {
		// Row indexes past the end of the library give null instead of an index error.
		if (row >= Application.env.carriers.size()) {
			return null;
		} else {
			switch (col) {
				case 0: return Application.env.carriers.get(row).getName();
				case 1: return Application.env.carriers.get(row).getArtist();
				default: return null;
			}
		}
	}
}
