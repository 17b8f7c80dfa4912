// Stand-in for the framework's de.mn77.base (outside code, not served): splits text into lines.
package de.mn77.base.data.convert;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;

import java.util.Arrays;

public class ConvertString {

	public static I_List<String> toLines(final String text) {
		final String[] lines = text.split("\r?\n", -1);
		final SimpleList<String> list = new SimpleList<>(lines.length);
		list.addAll(Arrays.asList(lines));
		return list;
	}

}
