// Stand-in for the framework's de.mn77.base (outside code, not served): joins sequences.
package de.mn77.base.data.convert;

import de.mn77.base.data.struct.I_List;

import java.util.StringJoiner;

public class ConvertSequence {

	public static String linesToString(final I_List<String> lines, final boolean trim, final boolean skipEmpty) {
		return ConvertSequence.toString("\n", lines);
	}

	public static String toString(final String separator, final Iterable<?> items) {
		final StringJoiner sj = new StringJoiner(separator);
		for(final Object o : items)
			sj.add(String.valueOf(o));
		return sj.toString();
	}

}
