// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): what the program does
// with its items; the framework's commands call it.
package de.mn77.tagterminal.data;

import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.data.group.Group2;
import de.mn77.base.sys.file.MDir;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.util.Lib_TTOut;

import java.io.File;
import java.util.List;

public interface I_TaskTool<T extends I_ItemData> {

	T clone(T item);

	T combine(List<I_ItemData> items);

	String convertForEdit(T item);

	void diff(T item1, T item2, boolean gui);

	Group2<EDIT_RESULT, T> edit(T item, boolean gui);

	void export(MDir dir, T item);

	String getFilePrefix();

	String getText(I_ItemData item);

	T importItem(File file);

	T newItem(boolean gui);

	/**
	 * Asks for the rest of a new item and returns the tags the user gave.
	 */
	String newItemUserQuestions(ItemID id, String[] contextTags);

	Group2<EDIT_RESULT, I_ItemData> rename(T item, boolean gui);

	void show(T item, String viewer);

	void showSearchResult(IdMap map);

	/**
	 * Tells which tags a blank answer takes.
	 */
	default void outputContextTags(final String[] contextTags) {
		if(contextTags != null && contextTags.length > 0) Lib_TTOut.print("(Blank: " + ConvertArray.toString(" ", (Object[])contextTags) + ")");
	}

}
