/*
 * Provides the task-specific parts to the shared manager: a TasksConfig built from the config
 * name, and a single ItemTaskTool bound to this manager.
 */
package de.mn77.tttasks.data;

import de.mn77.tagterminal.config.I_TT_Config;
import de.mn77.tagterminal.data.A_DataStoreManager;
import de.mn77.tagterminal.data.I_TaskTool;
import de.mn77.tttasks.config.TasksConfig;

/**
 * Der DataStoreManager ist für die Verwaltung der Daten zuständig.
 */
public class DataStoreManager extends A_DataStoreManager {

	/**
	 * One tool per manager; tool() returns this same instance every time.
	 */
	private final I_TaskTool tool = new ItemTaskTool(this);


	public DataStoreManager(final String configName) {
		super(configName);
	}


	@Override
	public I_TaskTool tool() {
		return this.tool;
	}


	@Override
	protected I_TT_Config pNewConfig(final String configName) {
		return new TasksConfig(configName);
	}
}
