/*
 * Base for text-field models that edit one title of a sound carrier: it holds both the carrier and
 * the title and leaves reacting to title change events to subclasses.
 */
package de.zalmeno.cdlib.swing.model;

import de.zalmeno.cdlib.swing.model.event.TitleChangedEvent;
import de.zalmeno.cdlib.swing.model.event.TitleComponentModel;
import de.zalmeno.cdlib.xml.SoundCarrier;
import de.zalmeno.cdlib.xml.Title;

import javax.swing.text.JTextComponent;

public abstract class AbstractTitleTextComponentModel 
extends AbstractTextComponentModel
implements TitleComponentModel {
	protected SoundCarrier carrier;
	protected Title title;
	protected AbstractTitleTextComponentModel(
	JTextComponent component, SoundCarrier carrier, Title title) {
		super(component);
		this.carrier = carrier;
		this.title = title;
	}
	/**
	 * May throw any Exception, which the code delivering the event must handle.
	 */
	public abstract void titleChanged(TitleChangedEvent evt) 
	throws Exception;
}
