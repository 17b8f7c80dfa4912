/*
 * Keeps tasks in an in-memory list seeded with four samples and answers the item-store calls from
 * it. Each item's ID equals its one-based list position, so add, delete and update work by index,
 * and any change that moves items rebuilds them under new IDs. Trash, history and tag searches
 * return empty or fixed results, and text search scans the list directly.
 */
package de.mn77.tttasks.data.store.demo;

import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.tagterminal.data.ITEM_META_TYPE;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.data.container.SearchResult;
import de.mn77.tagterminal.data.container.SearchResultItem;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tttasks.data.KIND;
import de.mn77.tttasks.data.PRIO;
import de.mn77.tttasks.data.STATE;
import de.mn77.tttasks.data.container.TaskItem;
import de.mn77.tttasks.data.store.mariadb.I_Store_Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Store_Demo_Tasks implements I_Store_Items<TaskItem>, I_Store_Tasks<TaskItem> {

	/**
	 * Index i holds the item whose internalID is i + 1.
	 */
	private final ArrayList<TaskItem> data    = new ArrayList<>();
	private final int                 storeID;


	public Store_Demo_Tasks(final int storeID) {
		this.storeID = storeID;
		final TaskItem page1 = new TaskItem(new ItemID(storeID, 1), "Mach dies", "Bla bla bla", KIND.FEATURE, PRIO.LOW, STATE.READY, null, null, null, null, new MDateTime(2021, 2, 13, 9, 12, 15), new MDateTime(2021, 2, 13, 9, 12, 15), 5, false, false, null);
		final TaskItem page2 = new TaskItem(new ItemID(storeID, 2), "Und das! Ganz wichtig!", "Foo boa bap!", KIND.ERROR, PRIO.MEDIUM, STATE.READY, null, null, null, null, new MDateTime(2021, 2, 12, 7, 32, 56), new MDateTime(2021, 2, 13, 8, 10, 45), 2, false, true, null);
		// The third and fourth samples pass a null kind, priority and state, so TaskItem fills in
		// each enum's default.
		final TaskItem page3 = new TaskItem(new ItemID(storeID, 3), "Das testen!", "Eins, zwei, drei, ...", null, null, null, new MDate("2025-09-30"), null, null, null, new MDateTime(2021, 2, 13, 12, 14, 16), new MDateTime(2021, 2, 13, 12, 14, 16), 1, false, false, null);
		final TaskItem page4 = new TaskItem(new ItemID(storeID, 4), "Keine Prio", "La la la, ...", null, null, null, null, null, null, null, new MDateTime(2025, 10, 21, 10, 59, 38), new MDateTime(2021, 2, 13, 12, 14, 16), 1, false, false, null);
		this.data.add(page1);
		this.data.add(page2);
		this.data.add(page3);
		this.data.add(page4);
	}


	@Override
	public ItemID add(final TaskItem s) {
		// The new ID is the size after appending, i.e. the position just used. The item is kept under it.
		final TaskItem item = this.iAtPosition(this.data.size() + 1, s);
		this.data.add(item);
		return item.getID();
	}

	@Override
	public void delete(final ItemID id) {
		this.iCheckID(id);
		// Removal shifts later entries down by one; each is kept under its new position as its ID.
		this.data.remove(id.internalID - 1);
		// Example: deleting ID 2 of four items removes index 1, then the former IDs 3 and 4 are
		// rebuilt as 2 and 3.
		for(int i = id.internalID - 1; i < this.data.size(); i++)
			this.data.set(i, this.iAtPosition(i + 1, this.data.get(i)));
	}

	@Override
	public void deleteAll() {
		this.data.clear();
	}

	@Override
	public List<TaskItem> getAllItems() {
		final List<TaskItem> result = new ArrayList<>();
		// A new list is returned; the items in it are the stored ones.
		result.addAll(this.data);
		return result;
	}

	@Override
	public Collection<ItemMetaData> getAllMetaData() {
		final ArrayList<ItemMetaData> result = new ArrayList<>();
		for(final TaskItem s : this.data) {
			final ItemMetaData item = new ItemMetaData(s);
			result.add(item);
		}
		return result;
	}

	@Override
	public TaskItem getItem(final ItemID id, final boolean count) {
		this.iCheckID(id);
		// The count flag has no effect here; the item is read straight from its position.
		return this.data.get(id.internalID - 1);
	}

	@Override
	public int getSize(final boolean trash) {
		// The trash count is always zero; otherwise the full list size is returned.
		return trash ? 0 : this.data.size();
	}

	@Override
	public boolean isIdValid(final ItemID id) {
		if(id.internalID < 1 || id.internalID > this.data.size()) return false;
		return true;
	}

	@Override
	public boolean isInTrash(final ItemID id) {
		return false;
	}

	@Override
	public void moveToTrash(final ItemID id) {

	}

	@Override
	public Collection<ItemMetaData> requestMetaData(final ITEM_META_TYPE sort, final boolean asc, final int requestedAmount) {
		// Sort order, direction and amount are ignored; all metadata is returned in list order.
		return this.getAllMetaData();
	}

	@Override
	public SearchResult search(final String[] sa, final boolean or, final boolean onlyTitle) {
		final SearchResult result = new SearchResult(false);
		for(final TaskItem s : this.data) {
			// Passing an empty text when onlyTitle is set restricts matching to the title.
			String text = onlyTitle ? "" : s.text;
			if(this.iSearch(sa, s.getTitle(), text, or)) {
				SearchResultItem item = new SearchResultItem(s.getID(), s.getTitle(), null);
				result.add(item);
			}
		}
		return result;
	}

	@Override
	public SearchResult searchAll(final boolean addTags) {
		final SearchResult result = new SearchResult(false);
		for(final TaskItem s : this.data) {
			result.add(s);
		}
		return result;
	}

	@Override
	public SearchResult searchHistory(final boolean all) {
		return new SearchResult(false);
	}

	@Override
	public SearchResult searchTags(final String[] searchTags, final boolean or) {
		return new SearchResult(false);
	}

	@Override
	public SearchResult trash() {
		return new SearchResult(false);
	}

	@Override
	public void unTrash(final ItemID id) {
	}

	@Override
	public void update(final TaskItem s) {
		this.iCheckID(s.getID());
		MOut.dev("Save: ID=" + s.getID().getAbsolute() + "  Title=" + s.getTitle());
		// The position comes from the item's own ID, so the update replaces whatever is stored at
		// that index.
		this.data.set(s.getID().internalID - 1, s);
	}


	// Private

	private TaskItem iAtPosition(final int position, final TaskItem s) {
		// TaskItem fields are final, so a move means building a copy with a new ItemID and every
		// other field carried over.
		return new TaskItem(new ItemID(this.storeID, position), s.getTitle(), s.text, s.kind, s.prio, s.state, s.till, s.on, s.from, s.done, s.getCreated(), s.getChanged(), s.getHits(), s.getTrash(), s.active, s.getTags());
	}

	private void iCheckID(final ItemID id) {
		Err.ifOutOfBounds(1, this.data.size(), id.internalID);
	}

	private boolean iSearch(final String[] search, final String title, final String text, final boolean or) {
		// OR mode succeeds on the first term found in the title or text; AND mode fails on the
		// first term found in neither. An empty term array gives false for OR and true for AND.
		if(or) {
			for(final String s : search) {
				if(title.toLowerCase().contains(s) || text.toLowerCase().contains(s)) return true;
			}
			return false;
		}
		for(final String s : search)
			if(!(title.toLowerCase().contains(s) || text.toLowerCase().contains(s))) return false;
		return true;

	}

}
