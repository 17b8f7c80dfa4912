// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): checks of user input.
package de.mn77.tagterminal.util;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.UserException;

public class Lib_Comply {

	/**
	 * The number of an existing store.
	 */
	public static int checkStoreID(final I_DataStoreManager dsm, final String arg) {
		if(arg.matches("\\d{1,9}") && dsm.getDataStoreMap().containsKey(Integer.parseInt(arg))) return Integer.parseInt(arg);
		throw new UserException("Unknown store: " + arg);
	}

}
