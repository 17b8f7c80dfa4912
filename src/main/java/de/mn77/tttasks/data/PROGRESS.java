/*
 * Three progress steps with titles, read back from ordinal numbers given as text or int.
 */
package de.mn77.tttasks.data;

public enum PROGRESS {
	OPEN("Open"), PROGRESS("Progress"), DONE("Done");

	public static final PROGRESS MAX = PROGRESS.DONE;

	public final String title;


	public static PROGRESS parse(final String s) {
		if(s == null || s.length() == 0) return PROGRESS.OPEN;
		// Non-numeric text makes Integer.parseInt throw NumberFormatException, while "7" reaches
		// valueOf and becomes OPEN.
		final int i = Integer.parseInt(s);
		return PROGRESS.valueOf(i);
	}

	public static PROGRESS valueOf(final int progress) {
		return progress < 0 || progress > PROGRESS.MAX.ordinal() ? PROGRESS.OPEN : PROGRESS.values()[progress];
	}


// Object:

	private PROGRESS(final String title) {
		this.title = title;
	}

}
