package de.zalmeno.shared.tools;

import de.zalmeno.shared.debug.Debugable;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Tools defines a lot of functionality for methods that
 * can be accessed all-over objects.
 * @see
 * 	de.zalmeno.shared.tools.PropertiesKeys
 */
public class Tools implements Debugable {
	
	/**
	 * Just uses an easy method for scanning over two
	 * single <code>Object</code>s that might be
	 * equal.
	 * @param 	obj1
	 * 	first element to compare.<br>
	 * 	It might be <code>null</code>.
	 * @param 	obj2
	 * 	second element to compare<br>
	 * 	It might be <code>null</code>.
	 * @return boolean
	 * 	<code>true</code> if equal.
	 */
	public static boolean equals (Object obj1, Object obj2) {
		// Two nulls are equal. One null gives false without calling equals, so only obj1's equals
		// decides.
		return ((obj1==null && obj2==null) || (obj1!=null && obj2!=null && obj1.equals(obj2)));
	}
	
	/**
	 * Translates a complete <code>StackTrace</code>
	 * to a <code>String</code> usable to e.g.
	 * file-saves.
	 * It is the <code>Throwable</code> described in
	 * a detailed form that can be readed and viewed.
	 * @see
	 * 	java.io.StringWriter
	 * @see
	 * 	java.io.PrintWriter
	 * @see
	 * 	Throwable#printStackTrace(PrintWriter)
	 * @param t
	 * 	The throwable thas has to be described.
	 * @return String
	 * 	The whole path to the <code>t</code> as
	 * 	here formatted <code>String</code>.
	 */

	public static String stackTraceOf (Throwable t) {
		StringWriter stringWriter = new StringWriter();
		PrintWriter writer = new PrintWriter(stringWriter);
		t.printStackTrace(writer);
		// Closing flushes the PrintWriter so the whole trace is in stringWriter.
		writer.close();
		return stringWriter.toString();
	}
	
	/**
	 * Simple <code>String</code> method for cutting a
	 * <code>String</code> at whatever length from the
	 * <i>last</i> position, marking the cut with " ...".
	 * Might be useful for a lot fields with small size
	 * limitations.
	 * <b>Attention: Just uses the length as orientation!</b><br>
	 * Sizes smaller than 4 leave the element unchanged.
	 * @param toCut
	 * 	The element to cut off.
	 * @param sizeOfElement
	 * 	Those used as target size. Element is only to
	 * 	be cutted and not being expanded if too small.
	 * @return String
	 * 	The element being shortened by it's end.
	 */
	public static String cutEnd (String toCut, int sizeOfElement) {
		StringBuffer result = new StringBuffer(toCut);
		// Sizes below 4 cannot hold the marker, so the text is returned unchanged even when
		// longer. A null toCut throws.
		if (result.length() > sizeOfElement && sizeOfElement >= 4) {
			// "abcdefghij" with size 8: keeps "abcd" and appends " ...", giving "abcd ..." of
			// length 8.
			result.delete(sizeOfElement-4, result.length());
			result.append(" ...");
		}
		return result.toString();
	}

	
	/**
	 * Simple <code>String</code> method for cutting a
	 * <code>String</code> at whatever length from the
	 * <i>first</i> position, marking the cut with "... ".
	 * Might be useful for a lot fields with small size
	 * limitations.
	 * <b>Attention: Just uses the length as orientation!</b><br>
	 * Sizes smaller than 4 leave the element unchanged.
	 * @param toCut
	 * 	The element to cut off.
	 * @param sizeOfElement
	 * 	Those used as target size. Element is only to
	 * 	be cutted and not being expanded if too small.
	 * @return String
	 * 	The element being shortened by it's start.
	 */
	public static String cutStart (String toCut, int sizeOfElement) {
		StringBuffer result = new StringBuffer(toCut);
		if (result.length() > sizeOfElement && sizeOfElement >= 4) {
			// "abcdefghij" with size 8: deletes 10-8+4 = 6 chars, leaves "ghij" and gives "...
			// ghij" of length 8.
			result.delete(0, result.length()-sizeOfElement+4);
			result.insert(0, "... ");
		}
		return result.toString();
	}
	
}
