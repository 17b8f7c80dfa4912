/*
 * Performs the item operations for tasks: edit, create, import, export, clone, combine, diff,
 * rename and show. Text goes through ConvertObjToEdit into a temp file, out to an external editor
 * or diff tool, and back through ConvertEditToObj. Kind, priority, state, dates and flags are not
 * in that text, so they are carried over from the existing item or set to defaults.
 * newItemUserQuestions then reloads an already stored item by its ID to set its kind and priority.
 */
package de.mn77.tttasks.data;

import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.data.filter.FilterString;
import de.mn77.base.data.group.Group2;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.MInput;
import de.mn77.base.sys.cmd.SysCmd;
import de.mn77.base.sys.file.MDir;
import de.mn77.base.sys.file.MFile;
import de.mn77.base.sys.file.U_TextFile;
import de.mn77.tagterminal.data.EDIT_RESULT;
import de.mn77.tagterminal.data.I_TaskTool;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemAccess;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.task.A_Task;
import de.mn77.tagterminal.util.ItemShow;
import de.mn77.tagterminal.util.Lib_External;
import de.mn77.tagterminal.util.Lib_TTOut;
import de.mn77.tagterminal.util.U_TaskTool;
import de.mn77.tttasks.Main;
import de.mn77.tttasks.control.Task_Board;
import de.mn77.tttasks.convert.ConvertEditToObj;
import de.mn77.tttasks.convert.ConvertObjToEdit;
import de.mn77.tttasks.convert.ConvertObjToShow;
import de.mn77.tttasks.data.container.TaskItem;
import de.mn77.tttasks.util.U_Flags;
import de.mn77.tttasks.util.U_ItemList;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Implements the functions of a standard item
 */
public class ItemTaskTool implements I_TaskTool<TaskItem> {

	/**
	 * CMD_RAW is run for a text diff; CMD_GUI is run when gui is set.
	 */
	private static final String CMD_RAW = "diff -d";
	private static final String CMD_GUI = "kdiff3";

	/**
	 * Blank title line plus empty body; newItem compares the edited length against this.
	 */
	private static final String TEMPLATE = "= \n\n";

	private final DataStoreManager dsm;


	public ItemTaskTool(final DataStoreManager dsm) {
		this.dsm = dsm;
	}


	@Override
	public TaskItem clone(final TaskItem s) {
		// A clone gets no ID, fresh timestamps, zero hits and is not trashed; its content, flags,
		// dates, tags and active state are kept.
		final MDateTime now = new MDateTime();
		return new TaskItem(null, s.getTitle(), s.text, s.kind, s.prio, s.state, s.till, s.on, s.from, s.done,
			now, now, 0, false, s.active, s.getTags());
	}


	@Override
	public TaskItem combine(final List<I_ItemData> items) {
		final MDateTime now = new MDateTime();
		final String title = U_TaskTool.combineTitles(items);
		final String[] tags = U_TaskTool.combineTags(items);
		final SimpleList<String> content = new SimpleList<>(items.size());
		for (final I_ItemData item : items)
			content.add(ConvertObjToEdit.convert((TaskItem)item));
		final String textNew = U_TaskTool.combineContent(content);

		KIND type;
		PRIO prio;
		STATE state;
		MDate till, on, from, done;
		// Needs at least one item; List.get(0) throws on an empty list.
		final TaskItem firstItem = (TaskItem)items.get(0);
		type = firstItem.kind;
		prio = firstItem.prio;
		state = firstItem.state;
		till = firstItem.till;
		on = firstItem.on;
		from = firstItem.from;
		done = firstItem.done;

		// Keeps the highest kind and priority ordinal, the lowest state ordinal and the earliest
		// of each date. Example: FEATURE (3) and ERROR (4) give ERROR.
		for (final I_ItemData item : items) {
			final TaskItem ti = (TaskItem)item;
			if (ti.kind.ordinal() > type.ordinal()) type = ti.kind;
			if (ti.prio.ordinal() > prio.ordinal()) prio = ti.prio;
			if (ti.state.ordinal() < state.ordinal()) state = ti.state;
			till = this.iSmallerDate(till, ti.till);
			on = this.iSmallerDate(on, ti.on);
			from = this.iSmallerDate(from, ti.from);
			done = this.iSmallerDate(done, ti.done);
		}

		// The combined item is new: no ID, zero hits, not trashed and inactive.
		return new TaskItem(null, title, textNew, type, prio, state, till, on, from, done, now, now, 0, false, false, tags);
	}


	@Override
	public String convertForEdit(final TaskItem item) {
		return ConvertObjToEdit.convert(item) + '\n';
	}


	@Override
	public void diff(final TaskItem page1, final TaskItem page2, final boolean gui) {
		final String output1 = ConvertObjToEdit.convert(page1);
		final String output2 = ConvertObjToEdit.convert(page2);
		File tmpFile1;
		File tmpFile2;
		try {
			tmpFile1 = File.createTempFile(Main.PREFIX, ".txt");
			U_TextFile.set(tmpFile1, output1);

			tmpFile2 = File.createTempFile(Main.PREFIX, ".txt");
			U_TextFile.set(tmpFile2, output2);

			if (gui) SysCmd.exec(true, true, CMD_GUI, new String[] { tmpFile1.getAbsolutePath(), tmpFile2.getAbsolutePath(), " >/dev/null 2>/dev/null" });
			else SysCmd.exec(true, true, CMD_RAW, new String[] { tmpFile1.getAbsolutePath(), tmpFile2.getAbsolutePath() });
			// The temp files are deleted only after the tool returns.
			tmpFile1.delete();
			tmpFile2.delete();
		}
		catch (final Exception e) {
			Err.exit(e);
		}
	}


	@Override
	public Group2<EDIT_RESULT, TaskItem> edit(final TaskItem ti, final boolean gui) {
		// The same trailing newline is added as in convertForEdit, so an unchanged file compares
		// equal below.
		final String wiki = ConvertObjToEdit.convert(ti) + '\n';
		try {
			final File tmpFile = File.createTempFile(Main.PREFIX, ".wiki");
			U_TextFile.set(tmpFile, wiki);
			Lib_External.editFile(this.dsm, tmpFile.getAbsolutePath(), gui);
			final String result = U_TextFile.read(tmpFile);
			tmpFile.delete();

			// Unchanged text returns SAME with the original item as is.
			if (wiki.equals(result)) return new Group2<>(EDIT_RESULT.SAME, ti);
			else {
				TaskItem sEdited = ConvertEditToObj.convert(ti, result);
				// A file left blank or all whitespace counts as DELETED; the item built from it
				// keeps ti's title as the fallback.
				final boolean hasContent = result.trim().length() > 0;
				final EDIT_RESULT state = hasContent ? EDIT_RESULT.CHANGED : EDIT_RESULT.DELETED;
				if (sEdited == null) sEdited = ti;
				return new Group2<>(state, sEdited);
			}
		}
		catch (final A_XemyException e) {
			throw e;
		}
		catch (final Throwable t) {
			throw new CrashException(t);
		}
	}


	@Override
	public void export(final MDir dir, final TaskItem page) {
		final String wiki = ConvertObjToEdit.convert(page) + '\n';
		U_TaskTool.exportToTxtFile(dir, page, wiki);
	}


	public A_Task getBoard(final IdMap idMap, final String[] args, final boolean or) {
		return new Task_Board(this.dsm, idMap, args, false, true, or);
	}


	@Override
	public String getFilePrefix() {return Main.PREFIX;}


	public Object getVersion() {
		return Main.versionString();
	}


	/**
	 * Null characters are removed first, the file name without its suffix is the fallback title,
	 * and file system errors become a UserException.
	 */
	@Override
	public TaskItem importItem(final File file) {
		String result;
		try {
			result = U_TextFile.read(file);
			result = FilterString.removeNull(result);
			final MDateTime now = new MDateTime();
			final String alternateName = new MFile(file).getNameWithoutSuffix();
			return ConvertEditToObj.convert(result, alternateName, now);
		}
		catch (final Err_FileSys e) {
			throw new UserException(e);
		}
	}


	@Override
	public TaskItem newItem(final boolean gui) {
		try {
			final File tmpFile = File.createTempFile(this.getFilePrefix(), ".wiki");
			U_TextFile.set(tmpFile, TEMPLATE);
			Lib_External.editFile(this.dsm, tmpFile.getAbsolutePath(), gui);
			final String result = U_TextFile.read(tmpFile);
			tmpFile.delete();
			// The trimmed TEMPLATE is "=", one char, so a page reduced to "=" or less is
			// discarded; "= x" (3 chars) passes.
			if (result.trim().length() <= TEMPLATE.trim().length()) throw new UserException("Blank page discarded.");

			final MDateTime now = new MDateTime();
			// With no title line, the current timestamp text becomes the title.
			return ConvertEditToObj.convert(result, now.toString(), now);
		}
		catch (final A_XemyException e) {
			throw e;
		}
		catch (final Throwable t) {
			throw new CrashException(t);
		}
	}


	/**
	 * Asks for tags, kind and priority; an empty answer falls back to the DEFAULT sign. The stored
	 * item is rewritten with these and state reset to STATE.DEFAULT, and the raw tag text goes
	 * back to the caller.
	 */
	@Override
	public String newItemUserQuestions(final ItemID itemID, final String[] contextTags) {
		Lib_TTOut.print("To which project does this new task belong?");
		this.outputContextTags(contextTags);
		Lib_TTOut.echoIndent();
		final String urTags = MInput.readStringDefault("");

		Lib_TTOut.echo("Which type " + U_Flags.toSelectionString(KIND.values()) + "? ");
		final char urType = MInput.readCharDefault(KIND.DEFAULT.getSign());
		final KIND type = KIND.parseSign(urType);

		Lib_TTOut.echo("Which priority " + U_Flags.toSelectionString(PRIO.values()) + "? ");
		final char urPrio = MInput.readCharDefault(PRIO.DEFAULT.getSign());
		final PRIO prio = PRIO.parseSign(urPrio);

		final ItemAccess source = new ItemAccess(this.dsm, itemID, itemID.getAbsolute(), true);
		final TaskItem item = (TaskItem)source.getStore().items().getItem(source.getID(), false);
		final ItemID id = item.getID();

		final TaskItem td = new TaskItem(id, item.getTitle(), item.text, type, prio, STATE.DEFAULT,
			item.till, item.on, item.from, item.done, item.getCreated(), item.getChanged(), item.getHits(), item.getTrash(), item.active, item.getTags());
		source.getStore().items().update(td);

		return urTags;
	}


	@Override
	public Group2<EDIT_RESULT, I_ItemData> rename(final TaskItem s, final boolean gui) {
		return U_TaskTool.rename(s, gui, Main.PREFIX, this.dsm);
	}


	@Override
	public void show(final TaskItem item, final String showViewer) {
		final String output = ConvertObjToShow.convert(item);
		new ItemShow(this).show(showViewer, output);
	}


	@Override
	public void showSearchResult(final IdMap map) {
		U_ItemList.show(true, false, this.dsm, map);
	}


	/**
	 * Merges two tag arrays into a HashSet, so duplicates are dropped and order is not kept; null
	 * arrays are skipped.
	 */
	private String[] iCombineTags(final String[] tags1, final String[] tags2) {
		final HashSet<String> set = new HashSet<>();
		if (tags1 != null) Collections.addAll(set, tags1);
		if (tags2 != null) Collections.addAll(set, tags2);
		return set.toArray(new String[set.size()]);
	}


	/**
	 * null means unset, so a set date wins over null. For two set dates the earlier is returned,
	 * and d1 when they are equal.
	 */
	private MDate iSmallerDate(final MDate d1, final MDate d2) {
		if (d1 == null) return d2;
		if (d2 == null) return d1;
		return d1.isGreater(d2) ? d2 : d1;
	}


	@Override
	public String getText(I_ItemData item) {
		return ((TaskItem)item).text;
	}
}
