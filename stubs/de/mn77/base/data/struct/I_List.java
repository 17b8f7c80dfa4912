// Stand-in for the framework's de.mn77.base (outside code, not served): a list.
package de.mn77.base.data.struct;

import java.util.List;

public interface I_List<T> extends List<T> {

	default T removeIndex(final int index) {
		return this.remove(index);
	}

}
