package de.zalmeno.shared.tools;

/**
 * Defines an <u>Exception</u> that occurs when
 * the properties file couldn't be loaded or a
 * property is missing or has an invalid value.
 * @see
 * 	java.lang.RuntimeException
 * @see 
 * 	de.zalmeno.shared.tools.Properties
 * @see
 * 	java.util.Properties
 */
public class InvalidPropertiesException extends RuntimeException {
	
	/**
	 * Initializes the <code>Exception</code> with a message.
	 * @param message
	 * 	the detail message. The detail message is saved for 
	 * 	later retrieval by the <code>Throwable.getMessage()</code>.
	 */
	public InvalidPropertiesException (String message) {
		super(message);
	}
  
}
