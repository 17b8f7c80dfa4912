// Stand-in for the framework's de.mn77.base (outside code, not served): a list on an array.
package de.mn77.base.data.struct;

import java.util.ArrayList;

public class SimpleList<T> extends ArrayList<T> implements I_List<T> {

	public SimpleList(final int capacity) {
		super(capacity);
	}

}
