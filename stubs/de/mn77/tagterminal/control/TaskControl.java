// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): runs one command line,
// through the program's I_TaskControl first and then through the framework's own item commands.
package de.mn77.tagterminal.control;

import de.mn77.base.data.group.Group2;
import de.mn77.base.data.util.U_StringArray;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.MDir;
import de.mn77.tagterminal.data.EDIT_RESULT;
import de.mn77.tagterminal.data.ITEM_META_TYPE;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.I_TaskTool;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemAccess;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.I_Store;
import de.mn77.tagterminal.task.A_Task_Item;
import de.mn77.tagterminal.util.Lib_Comply;
import de.mn77.tagterminal.util.Lib_ItemID;
import de.mn77.tagterminal.util.Lib_TTOut;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class TaskControl {

	private interface I_Run {
		IdMap run(IdMap idMap, String[] args);
	}


	private final I_TaskControl control;


	public TaskControl(final I_TaskControl control) {
		this.control = control;
	}


	/**
	 * Runs one command with an empty IdMap and no context.
	 */
	public void exec(final I_DataStoreManager dsm, final String[] args) {
		this.exec(dsm, new IdMap(), args, new String[0]);
	}

	/**
	 * Runs one command and returns the IdMap for the next one.
	 */
	public IdMap exec(final I_DataStoreManager dsm, final IdMap idMap, final String[] args, final String[] contextTags) {
		if(args.length == 0) return this.control.runEmpty(dsm, idMap);
		if(Lib_ItemID.isItemID(args[0])) {
			final IdMap result = this.control.runOpen(dsm, idMap, args);
			if(result != null) return result;
			return this.iBuiltIn(this.control.defaultTask() == TASK_DEFAULT.EDIT ? "edit" : "show", dsm, idMap, args, contextTags);
		}
		final String[] rest = U_StringArray.cutFrom(args, 1);
		final IdMap result = this.control.runTask(args[0], dsm, idMap, rest, contextTags);
		return result != null ? result : this.iBuiltIn(args[0], dsm, idMap, rest, contextTags);
	}

	private IdMap iBuiltIn(final String task, final I_DataStoreManager dsm, final IdMap idMap, final String[] args, final String[] contextTags) {
		final I_TaskTool tool = dsm.tool();
		switch(task) {
			case "new":
				return TaskControl.iTask(dsm, idMap, args, 0, 1, false, (m, a) -> {
					final I_Store store = dsm.getDataStoreMap().get(TaskControl.iStoreID(dsm, a));
					final ItemID id = TaskControl.iAdd(store, tool.newItem(false));
					final String answer = tool.newItemUserQuestions(id, contextTags);
					for(final String tag : answer.isBlank() ? contextTags : answer.split("[\\s,]+"))
						store.tags().classify(id, tag);
					return new IdMap(m, id.getAbsolute());
				});
			case "show":
				return TaskControl.iTask(dsm, idMap, args, 1, 1, true, (m, a) -> {
					tool.show(TaskControl.iItem(dsm, m, a[0], true), null);
					return new IdMap(m, a[0]);
				});
			case "edit":
			case "rename":
				return TaskControl.iTask(dsm, idMap, args, 1, 1, true, (m, a) -> {
					final ItemAccess access = new ItemAccess(dsm, m, a[0], false);
					final I_ItemData item = (I_ItemData)access.getStore().items().getItem(access.getID(), false);
					final Group2<EDIT_RESULT, ?> result = task.equals("edit") ? tool.edit(item, false) : tool.rename(item, false);
					if(result.o1 == EDIT_RESULT.CHANGED) access.getStore().items().update(result.o2);
					if(result.o1 == EDIT_RESULT.DELETED) access.getStore().items().moveToTrash(access.getID());
					Lib_TTOut.print(result.o1 == EDIT_RESULT.SAME ? "Unchanged." : result.o1 == EDIT_RESULT.CHANGED ? "Saved." : "Moved to the trash.");
					return new IdMap(m, a[0]);
				});
			case "diff":
				return TaskControl.iTask(dsm, idMap, args, 2, 2, false, (m, a) -> {
					tool.diff(TaskControl.iItem(dsm, m, a[0], false), TaskControl.iItem(dsm, m, a[1], false), false);
					return m;
				});
			case "export":
				return TaskControl.iTask(dsm, idMap, args, 1, 2, true, (m, a) -> {
					tool.export(new MDir(a.length > 1 ? a[1] : "."), TaskControl.iItem(dsm, m, a[0], false));
					return new IdMap(m, a[0]);
				});
			case "import":
				return TaskControl.iTask(dsm, idMap, args, 1, null, false, (m, a) -> {
					final int storeID = TaskControl.iStoreID(dsm, a);
					ItemID id = null;
					for(final String file : U_StringArray.cutFrom(a, a[0].matches("[1-9]") ? 1 : 0))
						id = TaskControl.iAdd(dsm.getDataStoreMap().get(storeID), tool.importItem(new File(file)));
					return new IdMap(m, id == null ? null : id.getAbsolute());
				});
			case "clone":
			case "combine":
				return TaskControl.iTask(dsm, idMap, args, task.equals("clone") ? 1 : 2, task.equals("clone") ? 1 : null, task.equals("clone"), (m, a) -> {
					final List<I_ItemData> items = new ArrayList<>();
					for(final String arg : a)
						items.add(TaskControl.iItem(dsm, m, arg, false));
					final Object item = task.equals("clone") ? tool.clone(items.get(0)) : tool.combine(items);
					final ItemID id = TaskControl.iAdd(dsm.getDataStoreMap().get(items.get(0).getID().storeID), item);
					return new IdMap(m, id.getAbsolute());
				});
			case "search":
				return TaskControl.iTask(dsm, idMap, args, 1, null, false, (m, a) -> {
					for(int i = 0; i < a.length; i++)
						a[i] = a[i].toLowerCase();
					final IdMap map = new IdMap();
					for(final Map.Entry<Integer, I_Store> store : dsm.getDataStoreMap().entrySet())
						map.put(store.getKey(), store.getValue().items().search(a, false, false));
					tool.showSearchResult(map);
					return map;
				});
			case "trash":
				if(args.length == 0) {
					final IdMap map = new IdMap();
					for(final Map.Entry<Integer, I_Store> store : dsm.getDataStoreMap().entrySet())
						map.put(store.getKey(), store.getValue().items().trash());
					tool.showSearchResult(map);
					return map;
				}
			case "untrash":
			case "delete":
				return TaskControl.iTask(dsm, idMap, args, 1, null, task.equals("untrash"), (m, a) -> {
					for(final String arg : a) {
						final ItemAccess access = new ItemAccess(dsm, m, arg, true);
						if(task.equals("trash")) access.getStore().items().moveToTrash(access.getID());
						if(task.equals("untrash")) access.getStore().items().unTrash(access.getID());
						if(task.equals("delete")) access.getStore().delete(access.getID());
						Lib_TTOut.print((task.equals("trash") ? "Moved to the trash: " : task.equals("untrash") ? "Restored: " : "Deleted: ") + access.getID());
					}
					return new IdMap(m, a.length == 1 ? a[0] : null);
				});
			case "list":
				return TaskControl.iTask(dsm, idMap, args, 0, 1, false, (m, a) -> {
					final ITEM_META_TYPE type;
					try {
						type = a.length == 0 ? ITEM_META_TYPE.CHANGED : ITEM_META_TYPE.valueOf(a[0].toUpperCase());
					}
					catch(final IllegalArgumentException e) {
						throw new UserException("Unknown order: " + a[0] + "! Choose changed, created, size or hits.");
					}
					for(final I_Store store : dsm.getDataStoreMap().values())
						for(final ItemMetaData item : (Iterable<ItemMetaData>)store.items().requestMetaData(type, false, 20))
							Lib_TTOut.print(String.format("%-6s %s  %s %7d %5d  %s", item.getID(), item.getChanged(), item.getCreated(), item.getSize(),
								item.getHits(), item.getTitle()));
					return m;
				});
			case "manual":
				return TaskControl.iTask(dsm, idMap, args, 0, 0, false, (m, a) -> {
					try(InputStream manual = this.control.getClass().getResourceAsStream("manual.txt")) {
						MOut.print(new String(manual.readAllBytes(), StandardCharsets.UTF_8));
					}
					catch(final Exception e) {
						throw new CrashException("The manual could not be read!", e);
					}
					return m;
				});
			default:
				throw new UserException("Unknown command: " + task);
		}
	}

	private static ItemID iAdd(final I_Store store, final Object item) {
		final ItemID id = store.items().add(item);
		Lib_TTOut.print("New item: " + id);
		return id;
	}

	private static I_ItemData iItem(final I_DataStoreManager dsm, final IdMap idMap, final String arg, final boolean countHit) {
		final ItemAccess access = new ItemAccess(dsm, idMap, arg, false);
		return (I_ItemData)access.getStore().items().getItem(access.getID(), countHit);
	}

	/**
	 * The store a leading digit 1-9 names, else the first one.
	 */
	private static int iStoreID(final I_DataStoreManager dsm, final String[] args) {
		if(args.length > 0 && args[0].matches("[1-9]")) return Lib_Comply.checkStoreID(dsm, args[0]);
		return dsm.getDataStoreMap().keySet().iterator().next();
	}

	private static IdMap iTask(final I_DataStoreManager dsm, final IdMap idMap, final String[] args, final int minArgs, final Integer maxArgs,
		final boolean useCurrent, final I_Run run) {
		return new A_Task_Item(dsm, idMap, args, minArgs, maxArgs, useCurrent) {

			@Override
			protected IdMap exec(final I_DataStoreManager d, final IdMap m, final String[] a) {
				return run.run(m, a);
			}
		}.exec();
	}

}
