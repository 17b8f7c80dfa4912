// Stand-in for the framework's de.mn77.base (outside code, not served): cuts text at a char.
package de.mn77.base.data.filter;

public class CutString {

	/**
	 * Without the char, the whole text when orAll is set, else "".
	 */
	public static String beforeFirst(final String s, final char c, final boolean orAll) {
		final int i = s.indexOf(c);
		return i < 0 ? (orAll ? s : "") : s.substring(0, i);
	}

	public static String afterFirst(final String s, final char c, final boolean orAll) {
		final int i = s.indexOf(c);
		return i < 0 ? (orAll ? s : "") : s.substring(i + 1);
	}

}
