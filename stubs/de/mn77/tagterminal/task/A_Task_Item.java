// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): a command on items,
// which takes the item the last command worked on when none is named.
package de.mn77.tagterminal.task;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;

public abstract class A_Task_Item extends A_Task {

	public A_Task_Item(final I_DataStoreManager dsm, final IdMap idMap, final String[] args, final int minArgs, final Integer maxArgs,
		final boolean useCurrent) {
		super(dsm, idMap, useCurrent && (args == null || args.length == 0) && idMap.getCurrent() != null ? new String[] {idMap.getCurrent()} : args,
			minArgs, maxArgs);
	}

}
