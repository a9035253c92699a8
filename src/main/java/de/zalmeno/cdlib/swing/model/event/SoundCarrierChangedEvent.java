package de.zalmeno.cdlib.swing.model.event;

import de.zalmeno.cdlib.xml.SoundCarrier;

/**
 * Signalisiert eine Veränderung der Daten eines SoundCarrier. Dabei kann es sich um eine 
 * Änderung der Auswahl anderer Daten handeln oder um eine Veränderung der Daten dieses
 * Objektes an sich.<br><br> 
 * Lediglich eine Änderung der Auswahl erlaubt, dass die Param "carrier" <tt>null</tt> 
 * bleibt. Anderenfalls muss der auf dann geänderte SoundCarrier gesetzt werden.
 * Eine Änderung der Auswahl wird typischerweise durch die Action "SELECTED" ausgelöst,
 * wohingegen eine Änderung der Daten jede andere Action verwenden sollte.
 */
public class SoundCarrierChangedEvent extends DataChangedEvent {

	public final static int SELECTED = 0;
	public final static int TITLE_INSERTED = 1;
	public final static int TITLE_DELETED = 2;
	public final static int TITLE_UPDATED = 3;
	public final static int TITLES_CHANGED = 4;

	protected SoundCarrier carrier;
	protected int index;

	/**
	 * Konstruiert ein neues SoundCarrierChangedEvent.
	 *
	 * @param source Quelle des Events, z.B. Controller.
	 * @param carrier Geänderter SoundCarrier oder <tt>null</tt>, wenn lediglich durch
	 * eine Änderung der Auswahl geänderte Daten betroffen sind.
	 * @param index Optionale Angabe des Index eines SoundCarrier-Titels, auf den sich
	 * dieses Event bezieht. Bei allen nicht TITLE_UPDATED und TITLE_INSERTED Actions muss
	 * der Index auf -1 gesetzt werden.
	 * @param action Art des Events.
	 */
	public SoundCarrierChangedEvent(Object source, SoundCarrier carrier, int index, int action) {
		super(source, action);
		init(source, carrier, index, action);
	}

    protected void init(Object source, SoundCarrier carrier, int index, int action) {
		super.init(source, action);
		if ((action != SELECTED) && (carrier == null)) throw new IllegalArgumentException("Carrier mustn't be null for this kind of event.");
		// Wenn index und action nicht zulässig sind
		if (((action == TITLE_UPDATED)||(action == TITLE_INSERTED)) && (!((index >= 0)&&(index < carrier.size())))) throw new IllegalArgumentException("Index must be set for this kind of event.");
		this.carrier = carrier;
		this.index = index;
	}

	/**
	 * Liefert den SoundCarrier, der sich geändert hat bzw. auf dessen Auswahl sich dieses
	 * Event bezieht.<br>
	 * Wenn es lediglich um eine Änderung der Auswahl geht, darf dieses Objekt <tt>null</tt> sein.
	 *
	 * @return der SoundCarrier
	 */
	public SoundCarrier getCarrier() {
		return carrier;
	}
	/**
	 * Liefert den Index des Titels, auf den sich dieses Event bezieht.
	 *
	 * @return der Index des Titels
	 */
	public int getIndex() {
		return index;
	}

}
