// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): what every item has.
package de.mn77.tagterminal.data.container;

import de.mn77.base.data.datetime.I_DateTime;

public class ItemMetaData implements I_ItemData {

	private final ItemID     id;
	private String           title;
	private final String[]   tags;
	private final int        hits;
	private final I_DateTime created, changed;
	private final boolean    trash;
	private final long       size;


	public ItemMetaData(final ItemID id, final String title, final String[] tags, final int hits, final I_DateTime created, final I_DateTime changed,
		final boolean trash, final long size) {
		this.id = id;
		this.title = title;
		this.tags = tags;
		this.hits = hits;
		this.created = created;
		this.changed = changed;
		this.trash = trash;
		this.size = size;
	}

	public ItemMetaData(final ItemMetaData m) {
		this(m.id, m.title, m.tags, m.hits, m.created, m.changed, m.trash, m.size);
	}

	@Override
	public ItemID getID() {
		return this.id;
	}

	@Override
	public String getTitle() {
		return this.title;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	@Override
	public String[] getTags() {
		return this.tags;
	}

	public int getHits() {
		return this.hits;
	}

	public I_DateTime getCreated() {
		return this.created;
	}

	public I_DateTime getChanged() {
		return this.changed;
	}

	public boolean getTrash() {
		return this.trash;
	}

	public long getSize() {
		return this.size;
	}

}
