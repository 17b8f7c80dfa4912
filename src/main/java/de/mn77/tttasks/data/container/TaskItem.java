/*
 * Holds one immutable task. The shared metadata goes to ItemMetaData, with the text length as its
 * size, and the task fields are kept here, with a null kind, priority or state replaced by its
 * default. toDescribe renders every field as a labelled multi-line block for display.
 */
package de.mn77.tttasks.data.container;

import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.util.U_String;
import de.mn77.base.error.Err;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tttasks.data.KIND;
import de.mn77.tttasks.data.PRIO;
import de.mn77.tttasks.data.STATE;

public class TaskItem extends ItemMetaData implements I_ItemData {

	public final String  text;
	public final KIND    kind;
	public final PRIO    prio;
	public final STATE   state;
	public final MDate   till;
	public final MDate   on;
	public final MDate   from;
	public final MDate   done;
	public final boolean active;


	public TaskItem(final ItemID id, final String title, final String text, final KIND kind, final PRIO prio, final STATE state, final MDate till, final MDate on, final MDate from, final MDate done, final I_DateTime created, final I_DateTime changed, final int hits, final boolean trash, final boolean active, final String[] tags) {
		// The text length is passed as the size, so text must be non-null before this line runs.
		super(id, title, tags, hits, created, changed, trash, text.length());
		Err.ifNull(text);
		this.text = text;
		// Null enums become defaults, so later code such as toDescribe can read their titles
		// without checks; the four dates are kept as given and may be null.
		this.kind = kind == null ? KIND.DEFAULT : kind;
		this.prio = prio == null ? PRIO.DEFAULT : prio;
		this.state = state == null ? STATE.DEFAULT : state;
		this.till = till;
		this.on = on;
		this.from = from;
		this.done = done;
		this.active = active;
	}


	public String toDescribe() {
		final StringBuilder sb = new StringBuilder();
		sb.append(U_String.sequence('-', 70));
		sb.append('\n');
		sb.append("ID     : ");
		sb.append(this.getID());
		sb.append('\n');
		// The ID line is always written and prints null for a missing ID, but the store line needs
		// an ID to read storeID.
		if(this.getID() != null) {
			sb.append("Store: ");
			sb.append(this.getID().storeID);
			sb.append('\n');
		}
		sb.append("Created: ");
		// Created and changed are dereferenced here, so both must be set.
		sb.append(this.getCreated().toString());
		sb.append('\n');
		sb.append("Changed: ");
		sb.append(this.getChanged().toString());
		sb.append('\n');
		sb.append("Title  : ");
		sb.append(this.getTitle());
		sb.append('\n');
		sb.append("Hits   : ");
		sb.append(this.getHits());
		sb.append('\n');
		sb.append("Trash  : ");
		sb.append(this.getTrash());
		sb.append('\n');
		sb.append("Tags   : ");
		// Null tags leave the label with nothing after it.
		if(this.getTags() != null) sb.append(ConvertArray.toString(", ", this.getTags()));
		sb.append('\n');
		sb.append("Type   : ");
		sb.append(this.kind.title);
		sb.append('\n');
		sb.append("Prio   : ");
		sb.append(this.prio.title);
		sb.append('\n');
		sb.append("State   : ");
		sb.append(this.state.title);
		sb.append('\n');
		sb.append("Till   : ");
		// StringBuilder appends a null date as the text null.
		sb.append(this.till);
		sb.append('\n');
		sb.append("On   : ");
		sb.append(this.on);
		sb.append('\n');
		sb.append("From   : ");
		sb.append(this.from);
		sb.append('\n');
		sb.append("Done   : ");
		sb.append(this.done);
		sb.append('\n');
		sb.append("Active : ");
		sb.append(this.active);
		sb.append('\n');
		sb.append("Text:\n");
		sb.append(this.text);
		sb.append('\n');
		return sb.toString();
	}

}
