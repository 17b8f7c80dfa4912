// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): indented output.
package de.mn77.tagterminal.util;

public class Lib_TTOut {

	private static final String INDENT = "  ";


	public static void print(final String s) {
		System.out.println(Lib_TTOut.INDENT + s);
	}

	public static void echo(final String s) {
		System.out.print(s);
		System.out.flush();
	}

	public static void echoIndent() {
		Lib_TTOut.echo(Lib_TTOut.INDENT);
	}

}
