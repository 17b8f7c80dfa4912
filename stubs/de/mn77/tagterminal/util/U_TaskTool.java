// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): helpers for item commands.
package de.mn77.tagterminal.util;

import de.mn77.base.data.group.Group2;
import de.mn77.base.sys.file.MDir;
import de.mn77.base.sys.file.U_TextFile;
import de.mn77.tagterminal.data.EDIT_RESULT;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.exception.CrashException;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;

public class U_TaskTool {

	public static String combineTitles(final List<I_ItemData> items) {
		final StringJoiner titles = new StringJoiner(" + ");
		for(final I_ItemData item : items)
			titles.add(item.getTitle());
		return titles.toString();
	}

	/**
	 * The union of the items' tags.
	 */
	public static String[] combineTags(final List<I_ItemData> items) {
		final Set<String> tags = new LinkedHashSet<>();
		for(final I_ItemData item : items)
			if(item.getTags() != null) tags.addAll(Arrays.asList(item.getTags()));
		return tags.toArray(new String[0]);
	}

	/**
	 * The texts with an empty line between them.
	 */
	public static String combineContent(final List<String> contents) {
		return String.join("\n", contents);
	}

	/**
	 * Writes the text to a .txt file named after the title and prints its path.
	 */
	public static void exportToTxtFile(final MDir dir, final I_ItemData item, final String text) {
		final File file = new File(dir.getFile(), item.getTitle().replace('/', '_') + ".txt");
		U_TextFile.set(file, text);
		Lib_TTOut.print("Exported: " + file.getPath());
	}

	/**
	 * Opens the title alone in the editor. A new title that isn't blank gives CHANGED and the item
	 * under it, else SAME.
	 */
	public static Group2<EDIT_RESULT, I_ItemData> rename(final ItemMetaData item, final boolean gui, final String filePrefix, final I_DataStoreManager dsm) {
		try {
			final File file = File.createTempFile(filePrefix, ".txt");
			U_TextFile.set(file, item.getTitle() + "\n");
			Lib_External.editFile(dsm, file.getAbsolutePath(), gui);
			final String title = U_TextFile.read(file).strip().split("\n")[0].strip();
			file.delete();
			if(title.isEmpty() || title.equals(item.getTitle())) return new Group2<>(EDIT_RESULT.SAME, item);
			item.setTitle(title);
			return new Group2<>(EDIT_RESULT.CHANGED, item);
		}
		catch(final Exception e) {
			throw new CrashException(e);
		}
	}

}
