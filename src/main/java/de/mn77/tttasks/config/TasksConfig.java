package de.mn77.tttasks.config;

import de.mn77.base.data.convert.ConvertString;
import de.mn77.base.sys.file.U_TextFile;
import de.mn77.tagterminal.config.I_TT_Config;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.I_Store;
import de.mn77.tttasks.Main;
import de.mn77.tttasks.data.store.demo.Store_Demo;
import de.mn77.tttasks.data.store.mariadb.Store_MariaDB;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads ~/.config/tasks/NAME.conf: one store a line, numbered 1, 2, ... in order, either "demo" or
 * "mariadb HOST PORT USER PASSWORD". Blank lines and lines starting with # are skipped. Without the
 * file there is one demo store.
 */
public class TasksConfig implements I_TT_Config {

	private final Map<Integer, I_Store> stores = new TreeMap<>();


	public TasksConfig(final String configName) {
		final File file = new File(System.getProperty("user.home"), ".config/" + Main.USER_CONFIG_DIR + "/" + configName + ".conf");
		if(!file.exists()) {
			this.stores.put(1, new Store_Demo(1));
			return;
		}

		for(final String line : ConvertString.toLines(U_TextFile.read(file))) {
			final String[] words = line.trim().split("\\s+");
			final int storeID = this.stores.size() + 1;
			if(line.isBlank() || words[0].startsWith("#")) continue;
			else if(words.length == 1 && words[0].equals("demo")) this.stores.put(storeID, new Store_Demo(storeID));
			else if(words.length == 5 && words[0].equals("mariadb"))
				this.stores.put(storeID, new Store_MariaDB(storeID, new String[] {words[1], words[2], words[3], words[4]}));
			else throw new UserException("Invalid line in " + file + ": " + line);
		}
	}

	@Override
	public Map<Integer, I_Store> getStores() {
		return this.stores;
	}

}
