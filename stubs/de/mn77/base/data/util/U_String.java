// Stand-in for the framework's de.mn77.base (outside code, not served): string helpers.
package de.mn77.base.data.util;

public class U_String {

	public static String sequence(final char c, final int amount) {
		return String.valueOf(c).repeat(amount);
	}

	public static boolean isEmpty(final String s) {
		return s == null || s.length() == 0;
	}

}
