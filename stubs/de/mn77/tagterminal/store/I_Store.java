// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): a store of items.
package de.mn77.tagterminal.store;

import de.mn77.tagterminal.data.container.ItemID;

@SuppressWarnings("rawtypes")
public interface I_Store {

	boolean canTags();

	I_Store_Items items();

	I_Store_Tags tags();

	/**
	 * Removes the item for good.
	 */
	void delete(ItemID id);

	void deleteAll();

}
