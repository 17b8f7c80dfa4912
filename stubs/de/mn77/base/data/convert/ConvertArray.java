// Stand-in for the framework's de.mn77.base (outside code, not served): joins array items.
package de.mn77.base.data.convert;

import java.util.Arrays;

public class ConvertArray {

	public static String toString(final String separator, final Object[] items) {
		return ConvertSequence.toString(separator, Arrays.asList(items));
	}

}
