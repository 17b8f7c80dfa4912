/*
 * Builds the display text of a task: a "=" title header, aligned label lines for ID, creation
 * date, each set date and any tags, a dashed rule, the kind, priority and state lines, another
 * rule, and then the body. Fields that are null, and an empty tag list, are left out.
 */
package de.mn77.tttasks.convert;

import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.data.util.U_String;
import de.mn77.base.error.Err;
import de.mn77.tttasks.data.container.TaskItem;

/**
 * Convert an object (TaskItem) to a text for display
 */
public class ConvertObjToShow {

	/**
	 * Labels are padded to this width, so values line up. "ID" gets ":", five spaces and one more,
	 * putting its value at column 9, the same as "Created:".
	 */
	private static final int FIELD_WIDTH = 7;


	public static String convert(final TaskItem task) {
		Err.ifNull(task);

		final StringBuilder sb = new StringBuilder();
		iAddHeader(sb, "=", task.getTitle());
		iAddLine(sb, "ID" , task.getID().getAbsolute());
		iAddLine(sb, "Created" , task.getCreated().getDate().toStringDE());
		// Each date that is set follows, in the order done, on, till, from.
		if (task.done != null) iAddLine(sb, "Done", task.done.toStringDE());
		if (task.on != null) iAddLine(sb, "On", task.on.toStringDE());
		if (task.till != null) iAddLine(sb, "Till", task.till.toStringDE());
		if (task.from != null) iAddLine(sb, "From", task.from.toStringDE());
		if (task.getTags() != null && task.getTags().length > 0) iAddLine(sb, "Tags" , ConvertArray.toString(", ", task.getTags()));

		iLine(sb);
		if (task.kind != null) iAddLine(sb, "Kind", task.kind.title);
		if (task.prio != null) iAddLine(sb, "Prio", task.prio.title);
		if (task.state != null) iAddLine(sb, "State", task.state.title);

		iLine(sb);
		sb.append(task.text);
		sb.append('\n');
		sb.append('\n');
		return sb.toString();
	}


	private static void iAddHeader(final StringBuilder sb, final String field, final String value) {
		sb.append(field);
		sb.append(' ');
		sb.append(value);
		sb.append('\n');
	}


	private static void iAddLine(final StringBuilder sb, final String field, final String value) {
		sb.append(field);
		sb.append(':');

		// Labels of 7 or more chars get no padding, only the single space after it.
		for (int i = field.length(); i < FIELD_WIDTH; i++)
			sb.append(' ');

		sb.append(' ');
		sb.append(value);
		sb.append('\n');
	}


	private static void iLine(final StringBuilder sb) {
		// The rule is 40 dashes.
		sb.append(U_String.sequence('-', 40));
		sb.append('\n');
	}

}
