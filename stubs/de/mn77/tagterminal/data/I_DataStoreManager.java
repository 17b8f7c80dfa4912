// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): the stores of a run.
package de.mn77.tagterminal.data;

import de.mn77.tagterminal.store.I_Store;

import java.util.Map;

public interface I_DataStoreManager {

	/**
	 * Store number to store, in number order.
	 */
	Map<Integer, I_Store> getDataStoreMap();

	I_TaskTool tool();

}
