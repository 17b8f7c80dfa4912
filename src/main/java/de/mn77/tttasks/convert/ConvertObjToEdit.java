/*
 * Renders a task as editable text: a "= " title line, a blank line, then the body and a final
 * newline.
 */
package de.mn77.tttasks.convert;

import de.mn77.base.error.Err;
import de.mn77.tttasks.data.container.TaskItem;

/**
 * Convert an object (TaskItem) to a text (Wiki)
 */
public class ConvertObjToEdit {

	public static String convert(final TaskItem task) {
		Err.ifNull(task);
		final StringBuilder sb = new StringBuilder();
		sb.append("= ");
		sb.append(task.getTitle());
		sb.append('\n');

		// ConvertEditToObj reads the first non-empty line starting with "=" as the title.
		sb.append('\n');
		sb.append(task.text);
		sb.append('\n');
		return sb.toString();
	}

}
