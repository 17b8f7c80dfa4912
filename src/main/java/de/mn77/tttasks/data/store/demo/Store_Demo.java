/*
 * Builds a demo store from two in-memory tables, one of tasks for the given store ID and one of
 * tags, and hands them out through items2 and tags2.
 */
package de.mn77.tttasks.data.store.demo;

import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;
import de.mn77.tagterminal.store.demo.A_Store_Demo;
import de.mn77.tagterminal.store.demo.Store_Demo_Tags;

public class Store_Demo extends A_Store_Demo {

	private final Store_Demo_Tasks tablePages;
	private final Store_Demo_Tags  tableTags;


	public Store_Demo(final int storeID) {
		super(storeID);
		this.tablePages = new Store_Demo_Tasks(storeID);
		this.tableTags = new Store_Demo_Tags();
	}


	@Override
	public void delete(final ItemID id) {
		// Deletion only touches the task table; the tag table is left as it is.
		this.tablePages.delete(id);
	}

	@Override
	public void deleteAll() {
		this.tablePages.deleteAll();
	}

	@Override
	public I_Store_Items items2() {
		return this.tablePages;
	}

	@Override
	public I_Store_Tags tags2() {
		return this.tableTags;
	}

}
