package de.zalmeno.shared.tools;

import java.io.File;
import java.io.InputStream;

/**
 * Implement a property for using the default properties. Uses 
 * the PropertyKeys to access the property.
 * @see
 * 	java.util.Properties
 */

public class Properties extends java.util.Properties implements PropertiesKeys {

	/**
	 * Not final: changing it alters what the no-argument constructor loads.
	 */
	public static String		DEFAULT_PROPERTIES 	= "default.properties";

	/**
	 * Uses the default properties file
	 * @throws InvalidPropertiesException
	 * 	If the file coldn't be found or loaded.
	 * @see
	 * 	#Properties(File)
	 */
	public Properties () throws InvalidPropertiesException {
		this(new File(DEFAULT_PROPERTIES));
	}
	
	/**
	 * Initializes the properties reading the values
	 * from the resource named like the file.<br>
	 * From now on every add of a value to the properties
	 * will expand the internal set but won't save the data.
	 * @param file
	 * 	The file to read all values from.
	 * @throws InvalidPropertiesException
	 * 	If the file coldn't be found or loaded.
	 * @see
	 * 	de.zalmeno.shared.tools.Properties
	 */
	public Properties(File file) throws InvalidPropertiesException {
		super();
		try {
			// Only the name is used and the directory part is dropped. Class.getResourceAsStream
			// resolves it relative to the package of the runtime class, so a subclass in another
			// package looks in its own package.
			InputStream propIn = getClass().getResourceAsStream(file.getName());
			try {
				if (propIn == null)
					throw new InvalidPropertiesException("The properties file '" + file.getName() + "' couldn't be found.");
				load(propIn);
			} finally {
				if (propIn != null)
					propIn.close();
			}
		} catch (Exception e) {
			// The not-found exception above is caught too, and its message is wrapped after the
			// "Properties.<init>: " prefix.
			throw new InvalidPropertiesException("Properties.<init>: " + e.getMessage());
		}
	}
	
	/**
	 * Gets the named element from the Property.
	 * If does not exists it throws.
	 * @see
	 * 	java.util.Properties
	 * @param key
	 * 	The key of the element to "get".
	 * @return String
	 * 	The element of the key
	 * @throws InvalidPropertiesException
	 * 	If the property does not exists.
	 * @see
	 * 	java.util.Properties#getProperty(String)
	 */
	
	public String getProperty (String key) {
		// A missing key throws instead of returning null. containsKey sees only this table, so
		// keys held only in defaults count as missing. The exception is unchecked, since no throws
		// clause is declared.
		if (containsKey(key))
			return super.getProperty(key);
		throw new InvalidPropertiesException("The property '" + key + "' does not exists.");
	}
	
	/**
	 * Gets the named element from the Property.
	 * If does not exists it returns the default value.
	 * @see
	 * 	java.util.Properties
	 * @param key
	 * 	The key of the element to "get".
	 * @return String
	 * 	The element of the key
	 * @see
	 * 	java.util.Properties#getProperty(String)
	 */
	
	public String getProperty (String key, String defaultValue) {
		// Same check, so a key found only in defaults still yields defaultValue.
		if (containsKey(key))
			return super.getProperty(key);
		return defaultValue;
	}
	
	/**
	 * Gets the named element from the Property.
	 * Due to the test for number and the parsing
	 * it might throw at runtime.
	 * @see 
	 * 	java.util.Properties
	 * @param key
	 * 	The key of the element to "get".
	 * @return int
	 * @throws InvalidPropertiesException
	 *    If the property does not exists or is not an int.
	 * @see
	 * 	java.util.Properties#getProperty(String)
	 */
	
	public int getPropertyAsInt (String key) {
		String result = getProperty(key);
		try {
		// parseInt does not trim, so " 42" is not an int, unlike the boolean getter.
		return Integer.parseInt(result);
		} catch (Exception e) {
			throw new InvalidPropertiesException("The property '" + key + "' is not an int.");
		}
	}
	
	/**
	 * Gets the named element from the Property.
	 * If it does not exists or is not an int the
	 * default value is returned.
	 * @see 
	 * 	java.util.Properties
	 * @param key
	 * 	The key of the element to "get".
	 * @return int
	 * @see
	 * 	java.util.Properties#getProperty(String, String)
	 */
	
	public int getPropertyAsInt (String key, int defaultValue) {
		try {
			// A missing key and a bad number both give defaultValue.
			return getPropertyAsInt(key);
		} catch (Exception e) {
			return defaultValue;
		}
	}
	
	/**
	 * Gets the named element from the Property.
	 * Due to the parsing it might throw at runtime.
	 * @see 
	 * 	java.util.Properties
	 * @param key
	 * 	The key of the element to "get".
	 * @return boolean
	 * @throws InvalidPropertiesException
	 *    If the property does not exists or is not a boolean.
	 * @see
	 * 	java.util.Properties#getProperty(String)
	 */
	
	public boolean getPropertyAsBoolean (String key) {
		String result = getProperty(key);
		try {
			// Only "true" or "false", in any case, after trimming. "yes" or "1" throws instead of
			// quietly becoming false as Boolean.valueOf would make it.
			if (!result.trim().equalsIgnoreCase("true") && !result.trim().equalsIgnoreCase("false"))
				throw new IllegalArgumentException(result);
			return Boolean.valueOf(result.trim()).booleanValue();
		} catch (Exception e) {
			throw new InvalidPropertiesException("The property '" + key + "' is not a boolean.");
		}
	}
	
	/**
	 * Gets the named element from the Property.
	 * If it does not exists or is not a boolean the
	 * default value is returned.
	 * @see 
	 * 	java.util.Properties
	 * @param key
	 * 	The key of the element to "get".
	 * @return boolean
	 * @see
	 * 	java.util.Properties#getProperty(String, String)
	 */
	
	public boolean getPropertyAsBoolean (String key, boolean defaultValue) {
		try {
			return getPropertyAsBoolean(key);
		} catch (Exception e) {
			return defaultValue;
		}
	}
	
}
