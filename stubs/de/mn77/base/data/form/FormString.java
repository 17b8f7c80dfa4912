// Stand-in for the framework's de.mn77.base (outside code, not served): formats text.
package de.mn77.base.data.form;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.util.U_String;

public class FormString {

	/**
	 * Pads the text on the right to the width; a longer text stays as it is.
	 */
	public static String width(final String s, final int width, final char fill, final ALIGN align, final boolean cut) {
		return s + U_String.sequence(fill, Math.max(0, width - s.length()));
	}

	public static String quoteForSQL(final String s) {
		return "'" + s.replace("\\", "\\\\").replace("'", "\\'") + "'";
	}

}
