package de.mn77.tttasks.control;

import de.mn77.base.data.util.U_StringArray;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.SearchResult;
import de.mn77.tagterminal.store.I_Store;
import de.mn77.tagterminal.task.A_Task;
import de.mn77.tagterminal.util.Lib_Comply;
import de.mn77.tttasks.util.U_ItemList;

import java.util.Map;

/**
 * Board listing: one search per store, merged into a fresh IdMap that later commands use to
 * resolve item numbers.
 */
public class Task_Board extends A_Task {

	private static final int MAX = 20;
	public static final int TITLE_MAX = 60;

	/**
	 * True combines the tag filter with OR; every caller in TaskControl2 passes false.
	 */
	private final boolean   or;
	private final boolean   showIDs, full;


	public Task_Board( final I_DataStoreManager dsm, final IdMap idMap, final String[] input, final boolean or,
		final boolean showIDs, final boolean full ) {
		super( dsm, idMap, input, 0, null );

		this.or = or;
		this.showIDs = showIDs;
		this.full = full;
	}


	@Override
	protected IdMap exec( final I_DataStoreManager dsm, final IdMap idMap, String[] onlyTags ) {
		Integer storeID = null;
		// A first argument of exactly one digit from 1 to 9 selects a single store. For example
		// "board 2 work" gives store 2 and the tags ["work"], while "10" does not match and stays
		// a tag.
		if( onlyTags.length >= 1 && onlyTags[0].matches( "[1-9]" ) ) {
			storeID = Lib_Comply.checkStoreID( dsm, onlyTags[0] );
			onlyTags = U_StringArray.cutFrom( onlyTags, 1 );
		}

		// Tags are lowercased in place, so matching ignores the case the user typed.
		for( int i = 0; i < onlyTags.length; i++ )
			onlyTags[i] = onlyTags[i].toLowerCase();

		final IdMap newMap = new IdMap();
		for( final Map.Entry<Integer, I_Store> store : dsm.getDataStoreMap().entrySet() ) {
			// When tags are given, stores that cannot hold tags are skipped entirely rather than
			// listed unfiltered.
			if( onlyTags.length != 0 && !store.getValue().canTags() ) continue;
			if( storeID != null && store.getKey() != storeID ) continue;

			final SearchResult result = onlyTags.length == 0 ? store.getValue().items().searchAll( false ) :
					store.getValue().items().searchTags( onlyTags, this.or );

			// Without "full" each store shows at most 20 entries; for example 35 hits are cut to
			// 20.
			if( !this.full )
				if( result.length() > Task_Board.MAX ) result.limit( Task_Board.MAX );

			newMap.put( store.getKey(), result );
		}

		U_ItemList.show( this.showIDs, true, dsm, newMap );
		return newMap;
	}

}
