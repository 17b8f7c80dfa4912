// Stand-in for the framework's de.mn77.base (outside code, not served): string array helpers.
package de.mn77.base.data.util;

import java.util.Arrays;

public class U_StringArray {

	public static String[] cutFrom(final String[] array, final int start) {
		return Arrays.copyOfRange(array, start, array.length);
	}

}
