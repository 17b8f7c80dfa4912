// Stand-in for the framework's de.mn77.base (outside code, not served): raising and showing errors.
package de.mn77.base.error;

import de.mn77.base.sys.MOut;

public class Err {

	public static void invalid(final String message) {
		throw new Err_Runtime(message);
	}

	/**
	 * Prints the message to stderr, and the stack trace in debug mode.
	 */
	public static void show(final Throwable t) {
		System.err.println(t.getMessage() == null ? t.toString() : t.getMessage());
		if(MOut.isDebug()) t.printStackTrace();
	}

	public static void ifNull(final Object o) {
		if(o == null) throw new Err_Runtime("Value is null!");
	}

	public static void exit(final Throwable t) {
		Err.show(t);
		System.exit(1);
	}

	public static void ifOutOfBounds(final int min, final int max, final int... values) {
		for(final int v : values)
			if(v < min || v > max) throw new Err_Runtime("Out of bounds: " + v + " is not in " + min + ".." + max);
	}

}
