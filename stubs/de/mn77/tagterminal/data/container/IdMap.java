// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): the numbers of the last
// listing, across all stores, and the item the last command worked on.
package de.mn77.tagterminal.data.container;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IdMap implements Iterable<SearchResultEntry> {

	/**
	 * Number n is entry n-1.
	 */
	final List<SearchResultEntry> entries;
	private final String          current;


	public IdMap() {
		this.entries = new ArrayList<>();
		this.current = null;
	}

	/**
	 * Keeps the numbers of old and remembers the current item, or null.
	 */
	public IdMap(final IdMap old, final String current) {
		this.entries = old.entries;
		this.current = current;
	}

	/**
	 * Numbers the items of the result on from the last number.
	 */
	public void put(final int storeID, final SearchResult result) {
		for(final I_ItemData item : result)
			this.entries.add(new SearchResultEntry(this.entries.size() + 1, item));
	}

	public String getCurrent() {
		return this.current;
	}

	/**
	 * The digits of the largest number.
	 */
	public int computeWidth() {
		return String.valueOf(this.entries.size()).length();
	}

	@Override
	public Iterator<SearchResultEntry> iterator() {
		return this.entries.iterator();
	}

}
