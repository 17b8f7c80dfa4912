/*
 * Defines five task states in workflow order, each with a one-character sign and a display title,
 * with parsers from numbers, signs and ordinal ints that fall back to NEW.
 */
package de.mn77.tttasks.data;

import de.mn77.tttasks.util.U_Flags;

public enum STATE implements I_HasSign {
	NEW('N', "New"), ACCEPTED('A', "Accepted"), READY('R', "Ready"), WORK('W', "Work"), COMPLETED('C', "Completed");

	public static final STATE DEFAULT = STATE.NEW;
	public static final STATE MAX     = STATE.COMPLETED;

	public final String title;
	public final char   sign;


	public static STATE parseNumber(final String s) {
		return U_Flags.parseNumber(STATE.values(), STATE.DEFAULT, s);
	}

	public static STATE parseSign(final Character c) {
		return U_Flags.parseSign(STATE.values(), STATE.DEFAULT, c);
	}

	public static STATE valueOf(final int state) {
		// Ordinals run from 0 to 4, so 3 gives WORK and anything outside that range, such as 9,
		// gives NEW.
		return state < 0 || state > STATE.MAX.ordinal() ? STATE.DEFAULT : STATE.values()[state];
	}


// From interface I_HasSign:

	@Override
	public char getSign() {
		return this.sign;
	}


// Object:

	private STATE(final char sign, final String title) {
		this.sign = sign;
		this.title = title;
	}

}
