/*
 * Gives the one-char sign used to select and parse a flag value.
 */
package de.mn77.tttasks.data;

public interface I_HasSign {

	public char getSign();

}
