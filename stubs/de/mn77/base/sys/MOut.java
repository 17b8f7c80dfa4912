// Stand-in for the framework's de.mn77.base (outside code, not served): console output with a debug mode.
package de.mn77.base.sys;

import de.mn77.base.data.convert.ConvertArray;

public class MOut {

	private static boolean debug = false;


	public static void setModeQuiet() {
		MOut.debug = false;
	}

	public static void setModeDebug() {
		MOut.debug = true;
	}

	public static boolean isDebug() {
		return MOut.debug;
	}

	public static void print(final Object... parts) {
		System.out.println(ConvertArray.toString(" ", parts));
	}

	public static void dev(final Object... parts) {
		if(MOut.debug) MOut.print(parts);
	}

}
