// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): reads of a MariaDB store.
package de.mn77.tagterminal.store.mariadb;

import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.data.container.ItemID;

public class Lib_Store_MariaDB {

	/**
	 * The names of the item's tags, in order.
	 */
	public static String[] tags(final MariaDB db, final ItemID id) {
		final ArrayTable<String> table = db.queryTableString(
			"SELECT t.name FROM tags AS t JOIN tagmap AS m ON m.tag_id=t.id WHERE m.item_id=? ORDER BY t.name", id.internalID);
		final String[] tags = new String[table.size()];
		int i = 0;
		for(final String[] row : table)
			tags[i++] = row[0];
		return tags;
	}

}
