/*
 * Dispatches task commands by name. Each case builds a task object with the store manager, the
 * current id map and the arguments, runs it, and returns the IdMap the task produces. Unknown
 * names return null. The board variants differ only in their flags: "board" and "b" show IDs and
 * cap the list, "Board" and "B" show every item, and "screen" hides IDs. Context tags are appended
 * only for these board-style commands.
 */
package de.mn77.tttasks.control;

import de.mn77.tagterminal.control.I_TaskControl;
import de.mn77.tagterminal.control.TASK_DEFAULT;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tttasks.data.KIND;
import de.mn77.tttasks.data.PRIO;
import de.mn77.tttasks.data.STATE;

public class TaskControl2 implements I_TaskControl {

	@Override
	public TASK_DEFAULT defaultTask() { return null; }

	@Override
	public IdMap runEmpty( final I_DataStoreManager dsm, final IdMap idMap ) {
		// With no arguments the plain board is shown, with no filter, IDs visible and the
		// per-store cap in effect.
		return new Task_Board( dsm, idMap, null, false, true, false ).exec();
	}

	@Override
	public IdMap runOpen( final I_DataStoreManager dsm, final IdMap idMap, final String[] args ) {
		return null;
	}

	@Override
	public IdMap runTask( final String task, final I_DataStoreManager dsm, final IdMap idMap, String[] args, final String[] contextTags ) {

		switch( task ) {
			case "board":
				// The session's context tags are added to the user's tags, so the board stays
				// filtered to the current context.
				args = this.addContext( args, contextTags );
				return new Task_Board( dsm, idMap, args, false, true, false ).exec();
			case "Board":
			case "B":
				args = this.addContext( args, contextTags );
				return new Task_Board( dsm, idMap, args, false, true, true ).exec();
			case "b":
				args = this.addContext( args, contextTags );
				return new Task_Board( dsm, idMap, args, false, true, false ).exec();
			case "done":
				return new Task_Done( dsm, idMap, args, false ).exec();
			case "undone":
				return new Task_Done( dsm, idMap, args, true ).exec();
			case "start":
				return new Task_StartStop( dsm, idMap, args, true ).exec();
			case "stop":
				return new Task_StartStop( dsm, idMap, args, false ).exec();
			case "history":
				return new Task_History( dsm, idMap, args, false ).exec();
			case "History":
				return new Task_History( dsm, idMap, args, true ).exec();
			case "prio":
			case "p":
				// One generic task handles priority, kind and state; the letter selects the field
				// and the enum values list the allowed settings.
				return new Task_PrioKindState<>( dsm, idMap, args, 'p', PRIO.values() ).exec();
			case "kind":
				return new Task_PrioKindState<>( dsm, idMap, args, 'k', KIND.values() ).exec();
			case "state":
				return new Task_PrioKindState<>( dsm, idMap, args, 's', STATE.values() ).exec();

			case "screen":
				args = this.addContext( args, contextTags );
				return new Task_Board( dsm, idMap, args, false, false, false ).exec();

			default:
				return null;
		}
	}

}
