/*
 * Shows or changes the kind, priority or state of task items, as picked by the type char, with
 * values giving the signs allowed. exec first looks at the last argument: if it is an item ID,
 * every argument is read as an ID and its current value is printed along with the choices.
 * Otherwise that argument must be one valid sign, and each item named before it is rebuilt with
 * the new value and written back to its store.
 */
package de.mn77.tttasks.control;

import de.mn77.base.sys.MOut;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemAccess;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.task.A_Task_Item;
import de.mn77.tagterminal.util.Lib_ItemID;
import de.mn77.tagterminal.util.Lib_TTOut;
import de.mn77.tttasks.data.I_HasSign;
import de.mn77.tttasks.data.KIND;
import de.mn77.tttasks.data.PRIO;
import de.mn77.tttasks.data.STATE;
import de.mn77.tttasks.data.container.TaskItem;
import de.mn77.tttasks.util.U_Flags;

/**
 * Change the kind, priority or state.
 * Type char: k=kind, p=priority, s=state
 */
public class Task_PrioKindState<T extends I_HasSign> extends A_Task_Item {

	/**
	 * Allowed signs, used both to check the input and to build the selection text shown to the
	 * user.
	 */
	private final T[] values;
	private final char type;


	/**
	 * values should hold the constants of the enum that matches type, because the new value is
	 * parsed with KIND, PRIO or STATE by type, not taken from values.
	 */
	public Task_PrioKindState(final I_DataStoreManager dsm, final IdMap idMap, final String[] args, final char type, final T[] values) {
		super(dsm, idMap, args, 1, null, true);
		this.values = values;
		this.type = type;
	}


	/*
	 *  pre: args.length >= 1
	 */
	@Override
	protected IdMap exec(final I_DataStoreManager dsm, final IdMap idMap, final String[] args) {
		MOut.setModeDebug();

		// Upper-casing lets "f" match the sign 'F'; an argument that is an item ID yields "",
		// which selects display mode. Example: {"12","f"} gives "F", while {"12"} gives "" if "12"
		// is an item ID.
		final String argSign = iArgSign(args[args.length - 1]);
		final String selection = U_Flags.toSelectionString(this.values);
		final String name;

		// The unknown-type check runs here, before any item is read or changed.
		switch (this.type) {
			case 'k':
				name = "kind";
				break;
			case 'p':
				name = "priority";
				break;
			case 's':
				name = "state";
				break;
			default:
				throw new CrashException("Invalid type: " + this.type);
		}

		// Display mode: the last argument is an ID too, so every argument is looked up and nothing
		// is written.
		if (argSign.length() == 0) {
			for (final String arg : args) {
				final String argID = arg.trim();
				final ItemAccess source = new ItemAccess(dsm, idMap, argID, false);
				final TaskItem item = (TaskItem)source.getStore().items().getItem(source.getID(), false);
				final String value;
				switch (this.type) {
					case 'k':
						value = item.kind.title;
						break;
					case 'p':
						value = item.prio.title;
						break;
					case 's':
						value = item.state.title;
						break;
					default:
						throw new CrashException("Invalid type: " + this.type);
				}
				Lib_TTOut.print("Current " + name + " of " + argID + ": " + value);
			}
			Lib_TTOut.print("Change it by appending " + selection);
			// The resulting IdMap gets an ID only when exactly one item was shown.
			return new IdMap(idMap, args.length == 1 ? args[0] : null);
		}

		// Only single-char signs are accepted; for example "FE" is rejected here.
		if (argSign.length() > 1) throw new UserException("Only one char is allowed as " + name + "! " + selection);
		if (!U_Flags.isValid(this.values, argSign.charAt(0))) throw new UserException("Invalid " + name + "! " + selection);

		// All arguments except the last one are IDs
		for (int i = 0; i < args.length - 1; i++) {
			final String argID = args[i].trim();
			final ItemAccess source = new ItemAccess(dsm, idMap, argID, false);
			final TaskItem item = (TaskItem)source.getStore().items().getItem(source.getID(), false);
			final ItemID id = item.getID();

			final String message;
			final TaskItem td;

			// Each case copies every other field unchanged and replaces only the one selected.
			switch (this.type) {
				case 'k':
					final KIND typeNew = KIND.parseSign(argSign.charAt(0));
					td = new TaskItem(id, item.getTitle(), item.text, typeNew, item.prio, item.state, item.till, item.on, item.from, item.done,
						item.getCreated(), item.getChanged(), item.getHits(), item.getTrash(), item.active, item.getTags());
					message = "kind: " + typeNew.title;
					break;
				case 'p':
					final PRIO prioNew = PRIO.parseSign(argSign.charAt(0));
					td = new TaskItem(id, item.getTitle(), item.text, item.kind, prioNew, item.state, item.till, item.on, item.from, item.done,
						item.getCreated(), item.getChanged(), item.getHits(), item.getTrash(), item.active, item.getTags());
					message = "priority: " + prioNew.title;
					break;
				case 's':
					final STATE stateNew = STATE.parseSign(argSign.charAt(0));
					td = new TaskItem(id, item.getTitle(), item.text, item.kind, item.prio, stateNew, item.till, item.on, item.from, item.done,
						item.getCreated(), item.getChanged(), item.getHits(), item.getTrash(), item.active, item.getTags());
					message = "state: " + stateNew.title;
					break;
				default:
					throw new UserException("Unknown identifier: " + this.type);
			}

			// Items are written one at a time, so if a later ID fails to resolve, the earlier ones
			// are already updated.
			source.getStore().items().update(td);
			MOut.print("  Updated "+message);
		}
		// Two arguments means one ID plus the sign, so only then does the IdMap get that ID.
		return new IdMap(idMap, args.length == 2 ? args[0] : null);
	}


	private String iArgSign(String s) {
		s = s.trim().toUpperCase();
		return Lib_ItemID.isItemID(s) ? "" : s;
	}

}
