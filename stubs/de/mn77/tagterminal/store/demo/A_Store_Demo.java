// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): a store kept in memory.
package de.mn77.tagterminal.store.demo;

import de.mn77.tagterminal.store.I_Store;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;

@SuppressWarnings("rawtypes")
public abstract class A_Store_Demo implements I_Store {

	public A_Store_Demo(final int storeID) {}


	@Override
	public boolean canTags() {
		return false;
	}

	@Override
	public I_Store_Items items() {
		return this.items2();
	}

	@Override
	public I_Store_Tags tags() {
		return this.tags2();
	}

	public abstract I_Store_Items items2();

	public abstract I_Store_Tags tags2();

}
