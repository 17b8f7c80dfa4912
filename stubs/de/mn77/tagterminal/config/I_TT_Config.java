// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): the configuration of a run.
package de.mn77.tagterminal.config;

import de.mn77.tagterminal.store.I_Store;

import java.util.Map;

public interface I_TT_Config {

	/**
	 * The stores of the run by their numbers, in number order.
	 */
	Map<Integer, I_Store> getStores();

}
