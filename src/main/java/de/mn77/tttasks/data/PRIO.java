/*
 * Defines five task priorities, each with a one-character sign and a display title, and converts
 * numbers, sign characters and ordinal ints back to a priority, falling back to NONE.
 */
package de.mn77.tttasks.data;

import de.mn77.tttasks.util.U_Flags;

public enum PRIO implements I_HasSign {
	NONE('-', "None"), LOW('L', "Low"), MEDIUM('M', "Medium"), HIGH('H', "High"), CRITICAL('C', "Critical");

	public static final PRIO DEFAULT = PRIO.NONE;
	public static final PRIO MAX     = PRIO.CRITICAL;

	public final String title;
	public final char   sign;


	public static PRIO parseNumber(final String s) {
		return U_Flags.parseNumber(PRIO.values(), PRIO.DEFAULT, s);
	}

	public static PRIO parseSign(final Character c) {
		return U_Flags.parseSign(PRIO.values(), PRIO.DEFAULT, c);
	}

	public static PRIO valueOf(final int prio) {
		// Out-of-range input maps to DEFAULT: -1 or 5 gives NONE, while 2 gives MEDIUM.
		return prio < 0 || prio > PRIO.MAX.ordinal() ? PRIO.DEFAULT : PRIO.values()[prio];
	}


// From interface I_HasSign:

	@Override
	public char getSign() {
		return this.sign;
	}


// Object:

	private PRIO(final char sign, final String title) {
		this.sign = sign;
		this.title = title;
	}

}
