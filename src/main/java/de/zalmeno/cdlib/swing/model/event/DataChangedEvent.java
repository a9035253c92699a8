package de.zalmeno.cdlib.swing.model.event;

import java.util.EventObject;

/**
 * Oberklasse für alle datenrelevanten Events.
 */
public class DataChangedEvent extends EventObject {

	protected int action;
	
    /**
     * Konstruiert ein neues DataChangedEvent.
     *
     * @param source Quelle des Events (z.B. ein Controller).
     * @param action Art des Events.
     */
	public DataChangedEvent(Object source, int action) {
		super(source);
		init(source, action);
	}

    protected void init(Object source, int action) {
		this.source = source;
		this.action = action;
	}
	
	/**
	 * Liefert die Art des Events.
	 *
	 * @return Art des Events.
	 */
	public int getAction() {
		return action;
	}

}
