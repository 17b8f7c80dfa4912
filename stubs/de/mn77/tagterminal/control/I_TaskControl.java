// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): the program's commands.
package de.mn77.tagterminal.control;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;

import java.util.Arrays;

public interface I_TaskControl {

	/**
	 * What a bare item number does; null means SHOW.
	 */
	TASK_DEFAULT defaultTask();

	IdMap runEmpty(I_DataStoreManager dsm, IdMap idMap);

	/**
	 * A bare item number or ID; null leaves it to defaultTask().
	 */
	IdMap runOpen(I_DataStoreManager dsm, IdMap idMap, String[] args);

	/**
	 * Null when the program has no command of that name.
	 */
	IdMap runTask(String task, I_DataStoreManager dsm, IdMap idMap, String[] args, String[] contextTags);

	default String[] addContext(final String[] args, final String[] contextTags) {
		final String[] result = Arrays.copyOf(args, args.length + contextTags.length);
		System.arraycopy(contextTags, 0, result, args.length, contextTags.length);
		return result;
	}

}
