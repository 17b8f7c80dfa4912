/*
 * Extends the generic item store contract for task items with one extra operation, a history
 * search that returns a SearchResult.
 */
package de.mn77.tttasks.data.store.mariadb;

import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.SearchResult;
import de.mn77.tagterminal.store.I_Store_Items;

public interface I_Store_Tasks<TA extends I_ItemData> extends I_Store_Items<TA> {

	SearchResult searchHistory(boolean completeItem);

}
