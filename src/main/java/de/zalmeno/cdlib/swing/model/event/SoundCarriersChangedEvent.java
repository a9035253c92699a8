package de.zalmeno.cdlib.swing.model.event;

import de.zalmeno.cdlib.xml.SoundCarriers;

/**
 * Signalisiert eine Veränderung der Liste der SoundCarrier.
 */
public class SoundCarriersChangedEvent extends DataChangedEvent {

	public final static int DATA_CHANGED = 0;
	public final static int INSERTED = 1;
	public final static int DELETED = 2;
	public final static int UPDATED = 3;
	public final static int CACHE_REFRESH = 4;
	
    protected SoundCarriers carriers;
	protected int index;

    /**
     * Konstruiert ein neues SoundCarriersChangedEvent.
     *
     * @param source Quelle des Events, z.B. Model.
     * @param carriers Liste der geänderten SoundCarrier.
     * @param index Index des geänderten SoundCarriers, wenn eine Einfügung oder Änderung vorliegt. Anderenfalls -1.
     * @param action Art des Events.
     */
	public SoundCarriersChangedEvent(Object source, SoundCarriers carriers, int index, int action) {
		super(source, action);
		init(source, carriers, index, action);
	}

    protected void init(Object source, SoundCarriers carriers, int index, int action) {
		super.init(source, action);
		if (carriers == null) throw new IllegalArgumentException("Carriers mustn't be null for this kind of event.");
		// Wenn index und action nicht zulässig sind
		if (((action == UPDATED)||(action == INSERTED)) && (!((index >= 0)&&(index < carriers.size())))) throw new IllegalArgumentException("Index must be set for this kind of event.");
		this.carriers = carriers;
		this.index = index;
	}

    /**
     * Liefert die geänderten SoundCarrier.
     *
     * @return Die Liste der geänderten SoundCarrier.
     */
	public SoundCarriers getCarriers() {
		return carriers;
	}
    /**
     * Liefert den Index der Liste für den geänderte SoundCarrier.
     *
     * @return Der Index für den geänderten SoundCarrier.
     */
	public int getIndex() {
		return index;
	}

}
