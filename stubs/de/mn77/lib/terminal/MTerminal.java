// Stand-in for the framework's de.mn77.lib.terminal (outside code, not served): the console.
package de.mn77.lib.terminal;

public class MTerminal {

	public void print(final Object... parts) {
		for(final Object part : parts)
			System.out.print(part);
		System.out.flush();
	}

	/**
	 * True when the program talks to an interactive console, false on a pipe.
	 */
	public boolean isInRawMode() {
		return System.console() != null;
	}

}
