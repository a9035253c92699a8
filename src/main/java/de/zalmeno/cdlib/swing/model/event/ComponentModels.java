package de.zalmeno.cdlib.swing.model.event;

import de.zalmeno.cdlib.Debugable;
import de.zalmeno.cdlib.xml.FileDB;
import de.zalmeno.cdlib.xml.SoundCarrier;
import de.zalmeno.cdlib.xml.SoundCarriers;
import de.zalmeno.cdlib.xml.Title;

import javax.swing.event.EventListenerList;

/**
 * Central dispatcher that keeps one listener list keyed by model interface and forwards each fired
 * event only to the models registered under that interface.
 */
public class ComponentModels implements Debugable {

	protected EventListenerList models;
	
	/**
	 * One event object per kind is created lazily and reused for every fire. Listeners must not
	 * keep it after their callback, because the next fire of that kind overwrites its contents.
	 */
	protected SoundCarriersChangedEvent soundCarriersChangedEvent = null;
	protected SoundCarrierChangedEvent	soundCarrierChangedEvent = null;
	protected TitleChangedEvent titleChangedEvent = null;
	protected FileBaseChangedEvent fileBaseChangedEvent = null;

    /**
     * Constructs a new ComponentModels object.
     */
	public ComponentModels() {
		models = new EventListenerList();
	}

    /**
     * Fügt dem Models einen neuen Controller hinzu, der abhängig von der
     * Art des Controllers in die entsprechende Lister-Liste dieses Models eingetragen
     * wird.
     *
     * @param model Der hinzuzufügende Controller.
     * @return Der hinzugefügte Controller.
     */
	public ComponentModel add(ComponentModel model) {
		// These are not else-if checks. A model implementing several interfaces is registered once
		// per interface and receives every matching event kind.
		if (model instanceof SoundCarrierComponentModel) {
        	models.add(SoundCarrierComponentModel.class, (SoundCarrierComponentModel) model);
		}
		if (model instanceof SoundCarriersComponentModel) {
        	models.add(SoundCarriersComponentModel.class, (SoundCarriersComponentModel) model);
		}
		if (model instanceof TitleComponentModel) {
        	models.add(TitleComponentModel.class, (TitleComponentModel) model);
		}
		if (model instanceof FileBaseComponentModel) {
        	models.add(FileBaseComponentModel.class, (FileBaseComponentModel) model);
		}
		return model;
	}

    /**
     * Entfernt einen Controller aus dem Models, der abhängig von der
     * Art des Controllers aus der entsprechenden Lister-Liste dieses Models ausgetragen
     * wird.
     *
     * @param model Der zu entfernende Controller.
     * @return Der entfernte Controller.
     */
	public ComponentModel remove(ComponentModel model) {
		// Mirrors add by taking the model out of every list it could have joined. Removing a model
		// that was never registered changes nothing in EventListenerList.
		if (model instanceof SoundCarrierComponentModel) {
        	models.remove(SoundCarrierComponentModel.class, (SoundCarrierComponentModel) model);
		}
		if (model instanceof SoundCarriersComponentModel) {
        	models.remove(SoundCarriersComponentModel.class, (SoundCarriersComponentModel) model);
		}
		if (model instanceof TitleComponentModel) {
        	models.remove(TitleComponentModel.class, (TitleComponentModel) model);
		}
		if (model instanceof FileBaseComponentModel) {
        	models.remove(FileBaseComponentModel.class, (FileBaseComponentModel) model);
		}
		return model;
	}

	/**
	 * Like the other getters, this re-initializes the shared instance on every call. Each listener
	 * in a fire loop therefore gets the original arguments, even if an earlier listener fired a
	 * nested event of the same kind.
	 */
	protected SoundCarriersChangedEvent getSoundCarriersChangedEvent(Object	source, SoundCarriers carriers, int index, int action) {
        if (soundCarriersChangedEvent == null)
        	soundCarriersChangedEvent = new SoundCarriersChangedEvent(source, carriers, index, action);
		else
			soundCarriersChangedEvent.init(source, carriers, index, action);
		return soundCarriersChangedEvent;
	}

	protected TitleChangedEvent getTitleChangedEvent(Object	source, SoundCarrier carrier, Title title, int action) {
        if (titleChangedEvent == null)
        	titleChangedEvent = new TitleChangedEvent(source, carrier, title, action);
		else
			titleChangedEvent.init(source, carrier, title, action);
		return titleChangedEvent;
	}

	protected SoundCarrierChangedEvent getSoundCarrierChangedEvent(Object source, SoundCarrier carrier, int index, int action) {
        if (soundCarrierChangedEvent == null)
        	soundCarrierChangedEvent = new SoundCarrierChangedEvent(source, carrier, index, action);
		else
			soundCarrierChangedEvent.init(source, carrier, index, action);
		return soundCarrierChangedEvent;
	}

	protected FileBaseChangedEvent getFileBaseChangedEvent(Object source, FileDB db) {
        if (fileBaseChangedEvent == null)
        	fileBaseChangedEvent = new FileBaseChangedEvent(source, db);
		else
			fileBaseChangedEvent.init(source, db);
		return fileBaseChangedEvent;
	 }

	/**
	 * The fire methods lock this object. The lock is reentrant, so a listener may fire further
	 * events from the same thread.
	 */
	public synchronized void fireSoundCarriersChanged(Object source, SoundCarriers carriers) throws Exception {

		// Index -1 means that no single carrier is addressed. The action defaults to DATA_CHANGED.
		fireSoundCarriersChanged(source, carriers, -1, SoundCarriersChangedEvent.DATA_CHANGED);

	}

	public synchronized void fireSoundCarriersChanged(Object source, SoundCarriers carriers, int action) throws Exception {

		fireSoundCarriersChanged(source, carriers, -1, action);

	}
	
    /**
     * Feuert einen SoundCarriersEvent.
     *
     * @param source Quelle des Events.
     * @param carriers Alle SoundCarrier, die sich geändert haben.
     * @param index Index des geänderten SoundCarrier.
     * @param action Art des Events.
     */
	public synchronized void fireSoundCarriersChanged(Object source, SoundCarriers carriers, int index, int action) throws Exception {

        // Guaranteed to return a non-null array
		Object[] listeners = models.getListenerList();

        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            // The array holds (class, listener) pairs, so i walks the class slots and i+1 is the
            // listener; the identity comparison picks exactly one registration type. Add and
            // remove replace the array, so registration changes made during this loop take effect
            // only on the next fire. An exception from a listener aborts the loop, and the
            // remaining listeners are not notified.
            if (listeners[i] == SoundCarriersComponentModel.class) {
                ((SoundCarriersComponentModel)listeners[i+1]).soundCarriersChanged(getSoundCarriersChangedEvent(source, carriers, index, action));
            }
        }

	}

	public synchronized void fireSoundCarrierChanged(Object source, SoundCarrier carrier) throws Exception {

		// Index -1 means that no particular title is addressed. The action defaults to SELECTED.
		fireSoundCarrierChanged(source,	carrier, -1, SoundCarrierChangedEvent.SELECTED);

	}

	public synchronized void fireSoundCarrierChanged(Object source, SoundCarrier carrier, int action) throws Exception {

		fireSoundCarrierChanged(source, carrier,	-1, action);

	}
	
    /**
     * Feuert einen SoundCarrierEvent.
     *
     * @param source Quelle des Events.
     * @param carrier Der SoundCarrier, auf den sich das Event bezieht.
     * @param index Index des betroffenen Titels des SoundCarrier.
     * @param action Art des Events.
     */
	public synchronized void fireSoundCarrierChanged(Object source, SoundCarrier carrier, int index, int action) throws Exception {

        // Guaranteed to return a non-null array
        Object[] listeners = models.getListenerList();

        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i] == SoundCarrierComponentModel.class) {
                ((SoundCarrierComponentModel)listeners[i+1]).soundCarrierChanged(getSoundCarrierChangedEvent(source, carrier, index, action));
            }
        }

	}

	public synchronized void fireTitleChanged(Object source, SoundCarrier carrier, Title title) throws Exception {

		// The action defaults to SELECTED.
		fireTitleChanged(source, carrier, title, TitleChangedEvent.SELECTED);

	}
	
    /**
     * Feuert einen TitleEvent.
     *
     * @param source Quelle des Events.
     * @param carrier Der SoundCarrier, auf den sich das Event bezieht.
     * @param title Der Title, auf den sich das Event bezieht.
     * @param action Art des Events.
     */
	public synchronized void fireTitleChanged(Object source, SoundCarrier carrier, Title title, int action) throws Exception {

        // Guaranteed to return a non-null array
        Object[] listeners = models.getListenerList();

        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i] == TitleComponentModel.class) {
                ((TitleComponentModel)listeners[i+1]).titleChanged(getTitleChangedEvent(source, carrier, title, action));
            }
        }

	}

    /**
     * Feuert einen FileBaseEvent.
     *
     * @param source Quelle des Events.
     * @param db Die Datenbank, auf die sich das Event bezieht.
     */
	public synchronized void fireFileBaseChanged(Object source, FileDB db) throws Exception {

        // Guaranteed to return a non-null array
        Object[] listeners = models.getListenerList();

        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i] == FileBaseComponentModel.class) {
                ((FileBaseComponentModel)listeners[i+1]).fileBaseChanged(getFileBaseChangedEvent(source, db));
            }
        }

	}

}
