// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): the items a store found.
package de.mn77.tagterminal.data.container;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchResult implements Iterable<I_ItemData> {

	private final List<I_ItemData> items = new ArrayList<>();


	public SearchResult(final boolean sorted) {}


	public void add(final I_ItemData item) {
		this.items.add(item);
	}

	public int length() {
		return this.items.size();
	}

	/**
	 * Keeps the first amount items.
	 */
	public void limit(final int amount) {
		this.items.subList(Math.min(amount, this.items.size()), this.items.size()).clear();
	}

	@Override
	public Iterator<I_ItemData> iterator() {
		return this.items.iterator();
	}

}
