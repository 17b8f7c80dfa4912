// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): item references.
package de.mn77.tagterminal.util;

public class Lib_ItemID {

	/**
	 * A number of the last listing ("3") or an ID ("1:4").
	 */
	public static boolean isItemID(final String s) {
		return s.matches("\\d+(:\\d+)?");
	}

}
