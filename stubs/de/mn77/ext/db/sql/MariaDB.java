// Stand-in for the framework's de.mn77.ext.db (outside code, not served): a connection to a MariaDB server,
// through the MariaDB JDBC driver. Values in params fill the ?s of the SQL; NULL reads as null.
package de.mn77.ext.db.sql;

import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.error.Err_Runtime;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

public class MariaDB {

	private final Connection con;


	public MariaDB(final String host, final String port, final String user, final String password) {
		try {
			this.con = DriverManager.getConnection("jdbc:mariadb://" + host + ":" + port + "/", user, password);
		}
		catch(final SQLException e) {
			throw new Err_Runtime("No connection to MariaDB at " + host + ":" + port + ": " + e.getMessage(), e);
		}
	}

	public String getDBMS() {
		return "MariaDB";
	}

	public void exec(final String sql, final Object... params) {
		this.update(sql, params);
	}

	/**
	 * Returns the number of rows changed.
	 */
	public int update(final String sql, final Object... params) {
		try(PreparedStatement ps = this.iPrepare(sql, params)) {
			return ps.executeUpdate();
		}
		catch(final SQLException e) {
			throw new Err_Runtime("SQL failed: " + e.getMessage() + "\n" + sql, e);
		}
	}

	public ArrayTable<String> queryTableString(final String sql, final Object... params) {
		try(PreparedStatement ps = this.iPrepare(sql, params); ResultSet rs = ps.executeQuery()) {
			final int columns = rs.getMetaData().getColumnCount();
			final ArrayTable<String> table = new ArrayTable<>(columns);
			while(rs.next()) {
				final String[] row = new String[columns];
				for(int i = 0; i < columns; i++)
					row[i] = rs.getString(i + 1);
				table.addRow(row);
			}
			return table;
		}
		catch(final SQLException e) {
			throw new Err_Runtime("SQL failed: " + e.getMessage() + "\n" + sql, e);
		}
	}

	/**
	 * The first row; there must be one.
	 */
	public List<String> queryRow(final String sql, final Object... params) {
		for(final String[] row : this.queryTableString(sql, params))
			return Arrays.asList(row);
		throw new Err_Runtime("No result: " + sql);
	}

	/**
	 * The first value, or null when there is no row.
	 */
	public Integer queryInteger(final String sql, final Object... params) {
		for(final String[] row : this.queryTableString(sql, params))
			return row[0] == null ? null : Integer.valueOf(row[0]);
		return null;
	}

	public int query_int(final String sql, final Object... params) {
		return Integer.parseInt(this.queryRow(sql, params).get(0));
	}

	public boolean query_boolean(final String sql, final Object... params) {
		final String value = this.queryRow(sql, params).get(0);
		return value.equals("1") || value.equalsIgnoreCase("true");
	}

	public boolean queryEmpty(final String sql, final Object... params) {
		return this.queryTableString(sql, params).size() == 0;
	}

	private PreparedStatement iPrepare(final String sql, final Object[] params) throws SQLException {
		final PreparedStatement ps = this.con.prepareStatement(sql);
		for(int i = 0; i < params.length; i++)
			ps.setObject(i + 1, params[i]);
		return ps;
	}

}
