/*
 * Task store backed by MariaDB, supplying the shared base class with the task columns, indexes, an
 * items sub-store and a stepwise schema upgrade.
 */
package de.mn77.tttasks.data.store.mariadb;

import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;
import de.mn77.tagterminal.store.mariadb.A_Store_MariaDB;
import de.mn77.tttasks.Main;
import de.mn77.tttasks.data.container.TaskItem;

public class Store_MariaDB extends A_Store_MariaDB<TaskItem> {

	public Store_MariaDB(final int storeID, final String[] loginData) {
		super(storeID,
			loginData,
			Main.DB_IDENT,
			Main.DB_IDENT_OLD);
	}

	@Override
	protected String[] pCreateIndexes() {
		return new String[]{
			"CREATE INDEX i_title ON items (title)",
			"CREATE INDEX i_prio ON items (prio,till)"
		};
	}

	@Override
	protected String pCreateItemFields() {
		// The trailing comma means this fragment is placed ahead of further column definitions.
		return "text MEDIUMTEXT NOT NULL,"
			+ "prio INTEGER NOT NULL,"
			+ "till DATE,"
			+ "done DATE,";
	}

	@Override
	protected I_Store_Items<TaskItem> pNewItems(final int storeID, final MariaDB db, final I_Store_Tags tableTags) {
		return new Store_MariaDB_Tasks(this.getStoreID(), db, tableTags);
	}

	/**
	 * Each block runs only while the given version is below its number and then raises it. A store
	 * at version 2 therefore runs steps 3, 4 and 5 in order and returns 5.
	 */
	protected Integer pUpdateSub(final MariaDB db, int version) {
		// ====== VERSION 2 ======
		if(version < 2) {
			db.exec("ALTER TABLE items ADD COLUMN active TINYINT NOT NULL DEFAULT 0;");
			version = 2;
		}
		// ====== VERSION 3 ======
		if(version < 3) {
			db.exec("ALTER TABLE items ADD COLUMN state TINYINT NOT NULL DEFAULT 0;");
			db.exec("ALTER TABLE items ADD COLUMN kind TINYINT NOT NULL DEFAULT 0;");
			version = 3;
		}
		// ====== VERSION 4 ======
		if(version < 4) {
			// Renumber the kind values
			db.exec("UPDATE items SET kind=5 WHERE kind=4;");
			// The order matters: 4→5 runs before 3→4, and 1→3 before 2→1, so no row is moved
			// twice. Old 1s end at 3 and old 2s at 1.
			db.exec("UPDATE items SET kind=4 WHERE kind=3;");
			db.exec("UPDATE items SET kind=3 WHERE kind=1;");
			db.exec("UPDATE items SET kind=1 WHERE kind=2;");
			version = 4;
		}
		// ====== VERSION 5 ======
		if(version < 5) {
			// One date column with its type (-1 till, 0 on, 1 from) takes the place of till
			db.exec("ALTER TABLE items ADD COLUMN datetype TINYINT NOT NULL DEFAULT -1;");
			db.exec("ALTER TABLE items ADD COLUMN date DATE;");
			// Existing rows keep datetype -1, so with till copied into date their meaning stays
			// unchanged.
			db.exec("UPDATE items SET date=till;");
			version = 5;
		}
		return version;
	}

}
