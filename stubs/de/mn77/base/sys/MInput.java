// Stand-in for the framework's de.mn77.base (outside code, not served): reads lines from stdin.
package de.mn77.base.sys;

import de.mn77.base.error.Err_Runtime;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class MInput {

	private static InputStream    source;
	private static BufferedReader reader;


	/**
	 * One line without its end, or null at the end of input.
	 */
	public static String readLine() {
		if(MInput.source != System.in) {
			MInput.source = System.in;
			MInput.reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		}
		try {
			return MInput.reader.readLine();
		}
		catch(final IOException e) {
			throw new Err_Runtime("Input failed", e);
		}
	}

	public static String readStringDefault(final String def) {
		final String s = MInput.readLine();
		return s == null || s.isBlank() ? def : s.trim();
	}

	public static char readCharDefault(final char def) {
		return MInput.readStringDefault("" + def).charAt(0);
	}

}
