package de.mn77.tttasks.convert;

import de.mn77.base.data.convert.ConvertSequence;
import de.mn77.base.data.convert.ConvertString;
import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.struct.I_List;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.util.U_Convert;
import de.mn77.tttasks.data.KIND;
import de.mn77.tttasks.data.PRIO;
import de.mn77.tttasks.data.STATE;
import de.mn77.tttasks.data.container.TaskItem;

/**
 * Convert a text (Wiki) to an object (TaskItem)
 */
public class ConvertEditToObj {

	/**
	 * The first non-empty line becomes the title only if it starts with "="; the remaining lines
	 * become the text. Example: "= Buy milk", "", "two litres" gives title "Buy milk" and text
	 * "two litres".
	 */
	public static TaskItem convert(final ItemID pid, final String wiki, final String alternateTitle, final I_DateTime created, final I_DateTime changed,
			final int clicks, final boolean trash, final boolean active, final KIND type, final PRIO prio, final STATE state,
			final MDate till, final MDate on, final MDate from, final MDate done, final String[] tags) {

		String title = null;
		String text = "";
		I_List<String> lines = ConvertString.toLines(wiki);
		U_Convert.removeEmptyLines(lines);

		if (lines.size() > 0) {
			final String titleLine = lines.get(0);
			if (titleLine.startsWith("=")) {
				title = titleLine.substring(1).trim();
				lines.removeIndex(0);
			}
		}

		// Falls back to alternateTitle when there is no "=" line or it holds only blanks.
		if (title == null || title.length() == 0) title = alternateTitle;

		U_Convert.removeEmptyLines(lines);

		text = ConvertSequence.linesToString(lines, false, false);

		return new TaskItem(pid, title, text, type, prio, state, till, on, from, done,
			created, changed, clicks, trash, active, tags);
	}


	/**
	 * For a new item: no ID, changed equals created, zero hits, not trashed, inactive, default
	 * kind, priority and state, no dates or tags.
	 */
	public static TaskItem convert(final String wiki, final String alternateTitle, final I_DateTime created) {
		return convert(null, wiki, alternateTitle, created, created, 0, false, false, KIND.DEFAULT, PRIO.DEFAULT, STATE.DEFAULT, null, null, null, null, null);
	}


	/**
	 * Keeps ID, timestamps, hits, flags, dates and tags of ti; its title is the fallback.
	 */
	public static TaskItem convert(final TaskItem ti, final String result) {
		return convert(ti.getID(), result, ti.getTitle(),
			ti.getCreated(), ti.getChanged(), ti.getHits(), ti.getTrash(), ti.active, ti.kind, ti.prio, ti.state,
			ti.till, ti.on, ti.from, ti.done, ti.getTags());
	}

}
