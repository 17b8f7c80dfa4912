// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): the stores of a run.
package de.mn77.tagterminal.data;

import de.mn77.tagterminal.config.I_TT_Config;
import de.mn77.tagterminal.store.I_Store;

import java.util.Map;

public abstract class A_DataStoreManager implements I_DataStoreManager {

	private final Map<Integer, I_Store> stores;


	public A_DataStoreManager(final String configName) {
		this.stores = this.pNewConfig(configName).getStores();
	}

	@Override
	public Map<Integer, I_Store> getDataStoreMap() {
		return this.stores;
	}

	protected abstract I_TT_Config pNewConfig(String configName);

}
