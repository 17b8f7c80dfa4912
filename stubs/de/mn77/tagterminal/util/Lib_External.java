// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): external programs.
package de.mn77.tagterminal.util;

import de.mn77.tagterminal.data.I_DataStoreManager;

public class Lib_External {

	/**
	 * Opens the file in $VISUAL (gui) or $EDITOR (default vi) and waits for it.
	 */
	public static void editFile(final I_DataStoreManager dsm, final String path, final boolean gui) throws Exception {
		final String editor = System.getenv(gui ? "VISUAL" : "EDITOR");
		new ProcessBuilder("sh", "-c", (editor == null || editor.isBlank() ? "vi" : editor) + " \"$1\"", "sh", path).inheritIO().start().waitFor();
	}

}
