/*
 * Builds a fixed-column task list from search results and prints it with one call. show loads each
 * entry's TaskItem and works out its age, its comma-joined tags and an effective priority. It
 * collects these in a table while tracking the longest tag string, then writes an optional header
 * through titles and each row through output. Both receive the same tag and ID widths so the
 * header and the columns line up.
 */
package de.mn77.tttasks.util;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.form.FormString;
import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.data.util.U_String;
import de.mn77.base.sys.MOut;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemAccess;
import de.mn77.tagterminal.data.container.SearchResultEntry;
import de.mn77.tttasks.Main;
import de.mn77.tttasks.control.Task_Board;
import de.mn77.tttasks.data.KIND;
import de.mn77.tttasks.data.PRIO;
import de.mn77.tttasks.data.container.TaskItem;

public class U_ItemList {

	static public void output( boolean showIDs, StringBuilder sb, int id, TaskItem ti, String tags, int prio, int age, int pMax, int idMax ) {
		// The ID column is max(2, idMax) + 2 wide, the same width titles reserves after "NR".
		final String idString = showIDs ? FormString.width( id + "  ", Math.max( 2, idMax ) + 2, ' ', ALIGN.LEFT, false ) : "";
		sb.append( idString );
		sb.append( ti.state.getSign() );
		sb.append( ' ' );
		sb.append( (prio == PRIO.NONE.ordinal()) ? ' ' : PRIO.valueOf( prio ).getSign() );
		sb.append( "  " );

		// Age is shown in the largest unit whose threshold it exceeds, rounded down: 400 gives
		// "1y", 45 gives "1m", 10 gives "1w", 3 gives "3d", and 0 or less gives "--".
		final String sAge = (age > 365) ? ((age / 365) + "y")
			: (age > 30) ? ((age / 30) + "m")
				: (age > 7) ? ((age / 7) + "w")
					: (age > 0) ? (age + "d") : "--";
		sb.append( sAge );
		sb.append( ' ' );
		sb.append( ti.kind == KIND.UNKNOWN ? ' ' : ti.kind.getSign() );
		sb.append( "  " );
		// Tags are padded to at least 7, the length of the "PROJECT" header.
		tags = FormString.width( tags, Math.max( 7, pMax ), ' ', ALIGN.LEFT, false );
		sb.append( tags );
		sb.append( "  " );
		String title = ti.getTitle();
		if(ti.active)
			title = "-> " + title;
		// The "-> " marker counts toward the limit; cutting to TITLE_MAX - 1 characters and adding
		// one ellipsis keeps the result at exactly TITLE_MAX.
		if(title.length() > Task_Board.TITLE_MAX)
			title = title.substring( 0, Task_Board.TITLE_MAX - 1 ) + "\u2026";
		sb.append( title );
	}

	static public void show( boolean showIDs, boolean showTitles, I_DataStoreManager dsm, IdMap data ) {
		ArrayTable<Object> table = new ArrayTable<Object>( 5 );
		MDate today = new MDate();
		int tagsMaxLen = 0;
		for(SearchResultEntry sre:data) {
			ItemAccess source = new ItemAccess( dsm, sre.item.getID(), null, false );
			TaskItem ti = (TaskItem)source.getStore().items().getItem( source.getID(), false );
			int age = ti.getCreated().getDate().diffDays( today );
			String[] itemTags = ti.getTags();
			String tags = itemTags == null
				? ""
				: ConvertArray.toString( ",", ti.getTags() );
			if(tags.length() > tagsMaxLen)
				tagsMaxLen = tags.length();
			int prioN = PRIO.NONE.ordinal();
			int prioL = PRIO.LOW.ordinal();
			int prioM = PRIO.MEDIUM.ordinal();
			int prioH = PRIO.HIGH.ordinal();
			int prioC = PRIO.CRITICAL.ordinal();
			int prio = prioN;
			// Dates take precedence over the stored priority; items due more than 3 days ahead are skipped
			if(ti.on != null) {
				// A positive difference up to DAYS_ON gives MEDIUM, zero or below gives HIGH, and
				// anything larger drops the row.
				int diff = today.diffDays( ti.on );
				if(diff > Main.DAYS_ON)
					continue;
				if(diff > 0)
					prio = prioM;
				else
					prio = prioH;
			}
			else if(ti.till != null) {
				// The DAYS_HIGH band is tested first, so an item within both thresholds gets HIGH.
				if(today.diffDays( ti.till ) <= Main.DAYS_HIGH)
					prio = prioH;
				else if(today.diffDays( ti.till ) <= Main.DAYS_MEDIUM)
					prio = prioM;
				else
					prio = prioL;
			}
			else if(ti.from != null) {
				// A from date is used only when neither on nor till is set, and it is banded the
				// same way as on.
				int diff = today.diffDays( ti.from );
				if(diff > Main.DAYS_ON)
					continue;
				if(diff > 0)
					prio = prioM;
				else
					prio = prioH;
			}
			else if(ti.prio == PRIO.CRITICAL)
				prio = prioC;
			else if(ti.prio == PRIO.HIGH)
				prio = prioH;
			else if(ti.prio == PRIO.MEDIUM)
				prio = prioM;
			else if(ti.prio == PRIO.LOW)
				prio = prioL;
			else
				prio = prioN;
			// The entry itself is kept so its key can be printed as the row ID.
			table.addRow( sre, ti, tags, prio, age );
		}
		StringBuilder sb = new StringBuilder();
		int idMax = data.computeWidth();

		// A header is only written if at least one row survived the date filtering.
		if(showTitles)
			if(table.size() >= 1)
				titles( showIDs, sb, tagsMaxLen, idMax );

		for(Object[] row:table) {
			if(showIDs)
				sb.append( "  " );
			output( showIDs, sb, ((SearchResultEntry)row[0]).key, (TaskItem)row[1], (String)row[2], (Integer)row[3], (Integer)row[4], tagsMaxLen, idMax );
			sb.append( '\n' );
		}
		MOut.print( sb.toString() );
	}

	static public void titles( boolean showIDs, StringBuilder sb, int pMax, int idMax ) {
		if(showIDs) {
			sb.append( "  NR" );
			// "NR" plus max(0, idMax - 2) + 2 spaces equals the max(2, idMax) + 2 ID column width
			// used in output.
			sb.append( U_String.sequence( ' ', Math.max( 0, idMax - 2 ) + 2 ) );
		}
		sb.append( "S P AGE K  PROJECT" );
		// This pads to max(7, pMax) + 2, matching the padded tags column and its two-space gap.
		sb.append( U_String.sequence( ' ', Math.max( 0, pMax - 7 ) + 2 ) );
		sb.append( "DESCRIPTION" );
		sb.append( '\n' );
	}

}
