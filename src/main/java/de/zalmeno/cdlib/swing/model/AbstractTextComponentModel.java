/*
 * Links a text component's document to an edit callback: each insertion or removal passes the
 * component's whole current text to doChange. setText shows new text with the listener detached,
 * so that text is not reported as an edit.
 */
package de.zalmeno.cdlib.swing.model;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public abstract class AbstractTextComponentModel
implements DocumentListener {
	protected JTextComponent component;
	protected AbstractTextComponentModel(JTextComponent component) {
		this.component = component;
		component.getDocument().addDocumentListener(this);
	}
	protected abstract void doChange(String text);
	/**
	 * Shows the given text without taking it as a change.
	 */
	protected void setText(String text) {
		component.getDocument().removeDocumentListener(this);
		component.setText(text);
		component.getDocument().addDocumentListener(this);
	}
	/**
	 * Attribute-only changes leave the text unchanged, so they are ignored.
	 */
	public void changedUpdate(DocumentEvent evt) {
		// do nothing.
	}
	public void insertUpdate(DocumentEvent evt) {
		doChange(component.getText());
	}
	public void removeUpdate(DocumentEvent evt) {
		doChange(component.getText());
	}
}
