// Stand-in for the framework's de.mn77.base (outside code, not served): drops unwanted chars.
package de.mn77.base.data.filter;

public class FilterString {

	public static String removeNull(final String s) {
		return s.replace("\0", "");
	}

}
