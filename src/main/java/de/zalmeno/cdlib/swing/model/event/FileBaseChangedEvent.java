package de.zalmeno.cdlib.swing.model.event;

import de.zalmeno.cdlib.xml.FileDB;

/**
 * Signalisiert eine Veränderung der Datenbank.
 */
public class FileBaseChangedEvent extends DataChangedEvent {

    protected FileDB db;

    /**
     * Konstruiert ein neues FileBaseChangedEvent.
     *
     * @param source Quelle des Events (z.B. Controller).
     * @param db Datenbank auf die sich das Event bezieht.
     */
    public FileBaseChangedEvent(Object source, FileDB db) {
		super(source, 0);
		init(source, db);
	}

    protected void init(Object source, FileDB db) {
		super.init(source, 0);
		if (db == null) throw new IllegalArgumentException("Database mustn't be null for this kind of event.");
		this.db = db;
	}

    /**
     * Liefert die Datenbank, auf die sich das Event bezieht.
     *
     * @return Die Datenbank, auf die sich das Event bezieht.
     */
	public FileDB getDB() {
		return db;
	}

}
