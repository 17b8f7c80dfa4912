/*
 * Marks each named task item as started or stopped by rebuilding it with its active flag set to
 * isStart and its done date cleared, then writing it back to its store; the IdMap gets the ID only
 * when one item was given.
 */
package de.mn77.tttasks.control;

import de.mn77.base.data.datetime.MDate;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemAccess;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.task.A_Task_Item;
import de.mn77.tttasks.data.container.TaskItem;

/**
 * Mark things as started/stopped
 */
public class Task_StartStop extends A_Task_Item {

	/**
	 * Written into each item's active flag.
	 */
	private final boolean isStart;


	public Task_StartStop(final I_DataStoreManager dsm, final IdMap idMap, final String[] args, final boolean start) {
		super(dsm, idMap, args, 1, null, true);
		this.isStart = start;
	}


	@Override
	protected IdMap exec(final I_DataStoreManager dsm, final IdMap idMap, String args[]) {

		for (String arg : args) {
			arg = arg.trim();
			final ItemAccess source = new ItemAccess(dsm, idMap, arg, false);
			final TaskItem item = (TaskItem)source.getStore().items().getItem(source.getID(), false);
			final ItemID id = item.getID();
			// done is cleared for both start and stop.
			final MDate done = null;
			final TaskItem td = new TaskItem(id, item.getTitle(), item.text, item.kind, item.prio, item.state, item.till, item.on, item.from,
				done, item.getCreated(), item.getChanged(), item.getHits(), item.getTrash(), this.isStart, item.getTags());
			source.getStore().items().update(td);
		}
		return new IdMap(idMap, args.length == 1 ? args[0] : null);
	}
}
