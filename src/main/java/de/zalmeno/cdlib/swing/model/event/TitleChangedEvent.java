package de.zalmeno.cdlib.swing.model.event;

import de.zalmeno.cdlib.xml.SoundCarrier;
import de.zalmeno.cdlib.xml.Title;

/**
 * Signalisiert eine Veränderung der Daten eines {@link de.zalmeno.cdlib.xml.Title}s.
 */
public class TitleChangedEvent extends DataChangedEvent {

	public final static int SELECTED = 0;

	protected Title title;
	protected SoundCarrier carrier;

	/**
	 * Konstruiert ein neues TitleChangedEvent.
	 *
	 * @param source Quelle des Event, z.B. Controller.
	 * @param carrier der SoundCarrier, mit dem der Titel verknüpft ist.
	 * @param title der veränderte Titel, der sich geändert hat.
	 * @param action Art der Veränderung.
	 */
	public TitleChangedEvent(Object source, SoundCarrier carrier, Title title, int action) {
		super(source, action);
		init(source, carrier, title, action);
	}

    protected void init(Object source, SoundCarrier carrier, Title title, int action) {
		super.init(source, action);
		if ((action != SELECTED) && ((title == null)||(carrier == null))) throw new IllegalArgumentException("Carrier and Title mustn't be null for this kind of event.");
		this.title = title;
		this.carrier = carrier;
	}

	public Title getTitle() {
		return title;
	}

	public SoundCarrier getCarrier() {
		return carrier;
	}

}
