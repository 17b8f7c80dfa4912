/*
 * Marks the given items as completed, or back to ready in undone mode. Each argument is resolved
 * to a store and item. A new TaskItem is then built that copies every field except the state and
 * the done date, and it is written back with update. When completing, the item's number, title and
 * indented text are printed. The returned IdMap is derived from the incoming map.
 */
package de.mn77.tttasks.control;

import de.mn77.base.data.datetime.MDate;
import de.mn77.base.sys.MOut;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemAccess;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.task.A_Task_Item;
import de.mn77.tttasks.data.STATE;
import de.mn77.tttasks.data.container.TaskItem;

public class Task_Done extends A_Task_Item {

	private final boolean isUndone;


	public Task_Done( final I_DataStoreManager dsm, final IdMap map, final String[] args, final boolean undone ) {
		super( dsm, map, args, 1, null, true );

		this.isUndone = undone;
	}


	@Override
	protected IdMap exec( final I_DataStoreManager dsm, final IdMap idMap, final String[] args ) {
		for( String arg : args ) {
			arg = arg.trim();
			final ItemAccess source = new ItemAccess( dsm, idMap, arg, false );
			TaskItem item = (TaskItem)source.getStore().items().getItem( source.getID(), false );
			final ItemID id = item.getID();
			// The done date is today when completing and is cleared when undoing.
			final MDate done = this.isUndone ? null : new MDate();
			final STATE newState = this.isUndone ? STATE.READY : STATE.COMPLETED;

			// Items are replaced as a whole, so a field left out of this copy would be lost on
			// update.
			final TaskItem td = new TaskItem( id, item.getTitle(), item.text, item.kind, item.prio, newState,
				item.till, item.on, item.from, done, item.getCreated(), item.getChanged(), item.getHits(), item.getTrash(),
				false, item.getTags() );

			source.getStore().items().update( td );
			if( !this.isUndone ) {
				MOut.print( "  Task done: " + id.getAbsolute() );
				MOut.print( "  === " + td.getTitle() + " ===" );
				String text = td.text;

				// The text is printed only if it holds something other than whitespace.
				if( text.trim().length() > 0 ) {
					// Every line is indented by two spaces; for example "a\nb" becomes "  a\n
					// b\n".
					text = text.replace( "\n", "\n  " );
					text = "  " + text + "\n";
					MOut.print( text );
				}
			}
		}

		// A single argument is passed on to the new IdMap; with several arguments null is passed
		// instead.
		return new IdMap( idMap, args.length == 1 ? args[0] : null );
	}
}
