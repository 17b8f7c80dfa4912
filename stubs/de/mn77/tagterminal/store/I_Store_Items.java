// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): the items of a store.
package de.mn77.tagterminal.store;

import de.mn77.tagterminal.data.ITEM_META_TYPE;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.data.container.SearchResult;

import java.util.Collection;
import java.util.List;

public interface I_Store_Items<T> {

	ItemID add(T item);

	List<T> getAllItems();

	Collection<ItemMetaData> getAllMetaData();

	T getItem(ItemID id, boolean countHit);

	int getSize(boolean trash);

	boolean isIdValid(ItemID id);

	boolean isInTrash(ItemID id);

	void moveToTrash(ItemID id);

	Collection<ItemMetaData> requestMetaData(ITEM_META_TYPE type, boolean asc, int amount);

	SearchResult search(String[] words, boolean or, boolean onlyTitle);

	SearchResult searchAll(boolean addTags);

	SearchResult searchTags(String[] tags, boolean or);

	SearchResult trash();

	void unTrash(ItemID id);

	void update(T item);

	/**
	 * A store removes items for good through I_Store.delete; item tables that can do it alone
	 * override this.
	 */
	default void delete(final ItemID id) {
		throw new UnsupportedOperationException("delete");
	}

	default void deleteAll() {
		throw new UnsupportedOperationException("deleteAll");
	}

}
