// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): the tags of a store.
package de.mn77.tagterminal.store;

import de.mn77.tagterminal.data.container.ItemID;

public interface I_Store_Tags {

	void classify(ItemID id, String tag);

}
