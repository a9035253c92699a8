package de.zalmeno.shared.tools;

import de.zalmeno.shared.debug.DebugPropertiesKeys;

/**
 * Kind of list of the keys for <b>default.properties</b>.
 */

public interface PropertiesKeys extends DebugPropertiesKeys {
	
}
