// Stand-in for the framework's de.mn77.lib.terminal (outside code, not served): ANSI text colours.
package de.mn77.lib.terminal;

public enum CSI_COLOR_FG {
	WHITE(97), GREEN(32), DARKGRAY(90), LIGHTMAGENTA(95), DEFAULT(39);

	private final int code;


	CSI_COLOR_FG(final int code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u001B[" + this.code + "m";
	}
}
