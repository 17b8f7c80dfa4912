// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): an item found.
package de.mn77.tagterminal.data.container;

public class SearchResultItem implements I_ItemData {

	private final ItemID   id;
	private final String   title;
	private final String[] tags;


	public SearchResultItem(final ItemID id, final String title, final String[] tags) {
		this.id = id;
		this.title = title;
		this.tags = tags;
	}

	@Override
	public ItemID getID() {
		return this.id;
	}

	@Override
	public String getTitle() {
		return this.title;
	}

	@Override
	public String[] getTags() {
		return this.tags;
	}

}
