// Stand-in for the framework's de.mn77.base (outside code, not served): a table of rows.
package de.mn77.base.data.struct.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArrayTable<T> implements Iterable<T[]> {

	private final List<T[]> rows = new ArrayList<>();


	public ArrayTable(final int columns) {}


	@SafeVarargs
	public final void addRow(final T... row) {
		this.rows.add(row);
	}

	public int size() {
		return this.rows.size();
	}

	@Override
	public Iterator<T[]> iterator() {
		return this.rows.iterator();
	}

}
