// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): a store in a MariaDB
// database, which it makes and brings to the newest schema version at its start.
package de.mn77.tagterminal.store.mariadb;

import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.I_Store;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;

public abstract class A_Store_MariaDB<T> implements I_Store {

	private final int              storeID;
	private final MariaDB          db;
	private final I_Store_Tags     tags;
	private I_Store_Items<T>       items = null;


	/**
	 * loginData is {host, port, user, password}. The database is named ident, or like one of
	 * oldIdents when only that one exists.
	 */
	public A_Store_MariaDB(final int storeID, final String[] loginData, final String ident, final String[] oldIdents) {
		this.storeID = storeID;
		this.db = new MariaDB(loginData[0], loginData[1], loginData[2], loginData[3]);
		String name = ident;
		for(final String old : oldIdents)
			if(!this.iExists(name) && this.iExists(old)) name = old;

		final boolean isNew = !this.iExists(name);
		if(isNew) this.db.exec("CREATE DATABASE `" + name + "` CHARACTER SET utf8mb4");
		this.db.exec("USE `" + name + "`");
		if(isNew) {
			this.db.exec("CREATE TABLE items (id INTEGER NOT NULL AUTO_INCREMENT, created BIGINT NOT NULL, changed BIGINT NOT NULL,"
				+ " trash BOOLEAN NOT NULL DEFAULT FALSE, hits INTEGER NOT NULL DEFAULT 0, title VARCHAR(255) NOT NULL,"
				+ this.pCreateItemFields() + " PRIMARY KEY (id))");
			this.db.exec("CREATE TABLE tags (id INTEGER NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL UNIQUE)");
			this.db.exec("CREATE TABLE tagmap (item_id INTEGER NOT NULL, tag_id INTEGER NOT NULL, PRIMARY KEY (item_id, tag_id))");
			for(final String index : this.pCreateIndexes())
				this.db.exec(index);
			this.db.exec("CREATE TABLE dbversion (version INTEGER NOT NULL)");
			this.db.exec("INSERT INTO dbversion VALUES (?)", 1);
		}
		this.db.exec("UPDATE dbversion SET version=?", this.pUpdateSub(this.db, this.db.query_int("SELECT version FROM dbversion")));

		this.tags = (id, tag) -> {
			this.db.exec("INSERT IGNORE INTO tags (name) VALUES (?)", tag.toLowerCase());
			this.db.exec("INSERT IGNORE INTO tagmap (item_id, tag_id) SELECT ?, id FROM tags WHERE name=?", id.internalID, tag.toLowerCase());
		};
	}

	public int getStoreID() {
		return this.storeID;
	}

	@Override
	public boolean canTags() {
		return true;
	}

	@Override
	public I_Store_Items<T> items() {
		if(this.items == null) this.items = this.pNewItems(this.storeID, this.db, this.tags);
		return this.items;
	}

	@Override
	public I_Store_Tags tags() {
		return this.tags;
	}

	@Override
	public void delete(final ItemID id) {
		this.db.exec("DELETE FROM tagmap WHERE item_id=?", id.internalID);
		this.db.exec("DELETE FROM items WHERE id=?", id.internalID);
	}

	@Override
	public void deleteAll() {
		this.db.exec("DELETE FROM tagmap");
		this.db.exec("DELETE FROM items");
	}

	protected abstract String[] pCreateIndexes();

	/**
	 * The item columns after title, each followed by a comma.
	 */
	protected abstract String pCreateItemFields();

	protected abstract I_Store_Items<T> pNewItems(int storeID, MariaDB db, I_Store_Tags tags);

	/**
	 * Runs the steps above the stored schema version and returns the version reached.
	 */
	protected abstract Integer pUpdateSub(MariaDB db, int version);

	private boolean iExists(final String database) {
		return !this.db.queryEmpty("SELECT SCHEMA_NAME FROM information_schema.SCHEMATA WHERE SCHEMA_NAME=?", database);
	}

}
