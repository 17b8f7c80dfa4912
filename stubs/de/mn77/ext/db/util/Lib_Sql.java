// Stand-in for the framework's de.mn77.ext.db (outside code, not served): SQL that differs between servers.
package de.mn77.ext.db.util;

import de.mn77.base.error.Err;

public class Lib_Sql {

	public static String fieldLastID(final String dbms) {
		if(!dbms.equals("MariaDB")) Err.invalid("Unknown DBMS: " + dbms);
		return "LAST_INSERT_ID()";
	}

}
