// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): a numbered item of a listing.
package de.mn77.tagterminal.data.container;

public class SearchResultEntry {

	public final int        key;
	public final I_ItemData item;


	public SearchResultEntry(final int key, final I_ItemData item) {
		this.key = key;
		this.item = item;
	}

}
