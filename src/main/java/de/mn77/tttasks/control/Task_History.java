/*
 * Prints task history as an aligned table. As on the board, a leading digit 1–9 selects one store.
 * Other arguments only exclude stores that cannot hold tags; the history search itself receives
 * just the "all" flag. Each hit is reloaded as a full TaskItem and stored in a table row with its
 * comma-joined tags and its age in days since creation. The table is then sorted and rendered as a
 * header followed by one line per item: the number, the tags under "Project", and the title under
 * "Description".
 */
package de.mn77.tttasks.control;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.form.FormString;
import de.mn77.base.data.group.Group4;
import de.mn77.base.data.struct.table.type.TypeTable4;
import de.mn77.base.data.util.U_String;
import de.mn77.base.data.util.U_StringArray;
import de.mn77.base.sys.MOut;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemAccess;
import de.mn77.tagterminal.data.container.SearchResult;
import de.mn77.tagterminal.data.container.SearchResultEntry;
import de.mn77.tagterminal.store.I_Store;
import de.mn77.tagterminal.task.A_Task;
import de.mn77.tagterminal.util.Lib_Comply;
import de.mn77.tttasks.data.container.TaskItem;
import de.mn77.tttasks.data.store.mariadb.I_Store_Tasks;

import java.util.Map;

public class Task_History extends A_Task {

	private static final int TITLE_MAX = 60;

	private final boolean   all;


	public Task_History( final I_DataStoreManager dsm, final IdMap idMap, final String[] input, final boolean all ) {
		super( dsm, idMap, input, 0, null );

		this.all = all;
	}


	@Override
	protected IdMap exec( final I_DataStoreManager dsm, final IdMap idMap, String[] onlyTags ) {
		Integer storeID = null;
		if( onlyTags.length >= 1 && onlyTags[0].matches( "[1-9]" ) ) {
			storeID = Lib_Comply.checkStoreID( dsm, onlyTags[0] );
			onlyTags = U_StringArray.cutFrom( onlyTags, 1 );
		}

		for( int i = 0; i < onlyTags.length; i++ )
			onlyTags[i] = onlyTags[i].toLowerCase();

		final IdMap newMap = new IdMap();
		for( final Map.Entry<Integer, I_Store> store : dsm.getDataStoreMap().entrySet() ) {
			if( onlyTags.length != 0 && !store.getValue().canTags() ) continue;
			if( storeID != null && store.getKey() != storeID ) continue;

			// The cast requires each remaining store's item access to implement I_Store_Tasks; any
			// other store type fails here with a ClassCastException.
			final SearchResult result = ((I_Store_Tasks)store.getValue().items()).searchHistory( this.all );
			newMap.put( store.getKey(), result );
		}

		this.showResult( dsm, newMap );
		return newMap;
	}

	/**
	 * Number column width is max(2, idMax) + 2; for idMax 3 that is 5 characters plus two spaces,
	 * which matches the header. The age parameter is not printed.
	 */
	private void iCell( final StringBuilder sb, final int id, final TaskItem item, String tags, final int age, int pMax, final int idMax ) {
		final String idString = FormString.width( id + "  ", Math.max( 2, idMax ) + 2, ' ', ALIGN.LEFT, false );
		sb.append( idString );
		sb.append( "  " );
		pMax = Math.max( 7, pMax ); // Min. width of: "Project"
		tags = FormString.width( tags, pMax, ' ', ALIGN.LEFT, false );
		sb.append( tags );
		sb.append( "  " );
		String title = item.getTitle();
		// Titles longer than 60 characters are cut to 59 and given an ellipsis, so they stay
		// exactly 60 wide.
		if( title.length() > Task_History.TITLE_MAX ) title = title.substring( 0, Task_History.TITLE_MAX - 1 ) + "\u2026";
		sb.append( title );
	}

	/**
	 * Header padding mirrors iCell. For idMax 3, "  Nr" plus 3 spaces makes 7 characters, and the
	 * cell makes 5 + 2 = 7. "Project" plus max(0, pMax − 7) + 2 spaces equals the tag column width
	 * plus its two separating spaces.
	 */
	private void iTitles( final StringBuilder sb, final int pMax, final int idMax ) {
		sb.append( "  Nr" );
		sb.append( U_String.sequence( ' ', Math.max( 0, idMax - 2 ) + 2 ) );
		sb.append( "Project" );
		sb.append( U_String.sequence( ' ', Math.max( 0, pMax - 7 ) + 2 ) );
		sb.append( "Description" );

		sb.append( '\n' );
	}

	private void showResult( final I_DataStoreManager dsm, final IdMap data ) {
		final TypeTable4<SearchResultEntry, TaskItem, String, Integer> table = new TypeTable4<>( SearchResultEntry.class, TaskItem.class,
			String.class, Integer.class );
		final MDate today = new MDate();
		int pMax = 0;

		for( final SearchResultEntry s : data ) {
			// Search entries are resolved again through ItemAccess, because the task-specific
			// fields and tags come from the stored TaskItem.
			final ItemAccess source = new ItemAccess( dsm, s.item.getID(), null, false );
			final TaskItem item = (TaskItem)source.getStore().items().getItem( source.getID(), false );
			final int age = item.getCreated().getDate().diffDays( today );
			final String[] itemTags = item.getTags();
			// Items without tags get an empty string, so the width calculation and padding still
			// work.
			final String tags = itemTags == null ? "" : ConvertArray.toString( ",", item.getTags() );
			// pMax ends as the longest tag string, so every row shares one column width.
			if( tags.length() > pMax ) pMax = tags.length();
			table.addRow( s, item, tags, age );
		}
		table.sort( -4, 3 );

		final StringBuilder sb = new StringBuilder();
		// The width of the number column comes from the id map, so the header and the rows use the
		// same value.
		final int idMax = data.computeWidth();
		this.iTitles( sb, pMax, idMax );
		for( final Group4<SearchResultEntry, TaskItem, String, Integer> sre : table ) {
			// The entry's key is the number shown in the first column, which later commands use to
			// refer to the item.
			this.iCell( sb, sre.o1.key, sre.o2, sre.o3, sre.o4, pMax, idMax );
			sb.append( '\n' );
		}
		MOut.print( sb.toString() );
	}
}
