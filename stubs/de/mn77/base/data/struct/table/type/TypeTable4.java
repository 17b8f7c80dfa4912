// Stand-in for the framework's de.mn77.base (outside code, not served): a sortable table of four typed columns.
package de.mn77.base.data.struct.table.type;

import de.mn77.base.data.group.Group4;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class TypeTable4<A, B, C, D> implements Iterable<Group4<A, B, C, D>> {

	private final List<Group4<A, B, C, D>> rows = new ArrayList<>();


	public TypeTable4(final Class<A> a, final Class<B> b, final Class<C> c, final Class<D> d) {}


	public void addRow(final A a, final B b, final C c, final D d) {
		this.rows.add(new Group4<>(a, b, c, d));
	}

	/**
	 * Columns count from 1; a negative column sorts that one descending. Its values must be
	 * Comparable.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void sort(final int... columns) {
		Comparator<Group4<A, B, C, D>> order = (x, y) -> 0;
		for(final int column : columns) {
			final Comparator<Group4<A, B, C, D>> next = Comparator.comparing(g -> (Comparable)TypeTable4.iGet(g, Math.abs(column)));
			order = order.thenComparing(column < 0 ? next.reversed() : next);
		}
		this.rows.sort(order);
	}

	@Override
	public Iterator<Group4<A, B, C, D>> iterator() {
		return this.rows.iterator();
	}

	private static Object iGet(final Group4<?, ?, ?, ?> g, final int column) {
		return column == 1 ? g.o1 : column == 2 ? g.o2 : column == 3 ? g.o3 : g.o4;
	}

}
