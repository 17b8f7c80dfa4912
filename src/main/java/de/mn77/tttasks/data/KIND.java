/*
 * Task categories, each with a one-char sign and a title; lookups by number or sign go through
 * U_Flags with DEFAULT. ItemTaskTool.combine relies on ordinal order to pick the highest kind.
 */
package de.mn77.tttasks.data;

import de.mn77.tttasks.util.U_Flags;

/**
 * The category of a Task / To-Do.
 */
public enum KIND implements I_HasSign {
	UNKNOWN('-', "Unknown"),
	TRIVIAL('T', "Trivial"),
	INTERNAL('I', "Internal"),
	FEATURE('F', "Feature"),
	ERROR('E', "Error"),
	CRASH('C', "Crash");

	public static final KIND DEFAULT = UNKNOWN;
	public static final KIND MAX = CRASH;

	public final String title;
	public final char sign;


	public static KIND parseNumber(final String s) {
		return U_Flags.parseNumber(values(), DEFAULT, s);
	}


	public static KIND parseSign(final Character c) {
		return U_Flags.parseSign(values(), DEFAULT, c);
	}


	/**
	 * Maps an ordinal to its constant; for example 4 gives ERROR, while -1 or 6 give null.
	 */
	public static KIND valueOf(final int i) {
		return (i < 0 || i > MAX.ordinal()) ? null : values()[i];
	}


	private KIND(final char sign, final String title) {
		this.sign = sign;
		this.title = title;
	}


	@Override
	public char getSign() {
		return this.sign;
	}
}
