// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): finds the item a
// command names, by a number of the last listing ("3") or by its ID ("1:4").
package de.mn77.tagterminal.data.container;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.I_Store;

public class ItemAccess {

	private final I_Store store;
	private final ItemID  id;


	public ItemAccess(final I_DataStoreManager dsm, final IdMap map, final String arg, final boolean trash) {
		this(dsm, ItemAccess.iParse(map, arg), arg, trash);
	}

	public ItemAccess(final I_DataStoreManager dsm, final ItemID id, final String arg, final boolean trash) {
		this.id = id;
		this.store = dsm.getDataStoreMap().get(id.storeID);
		if(this.store == null) throw new UserException("Unknown store: " + id.storeID);
		if(!this.store.items().isIdValid(id)) throw new UserException("Unknown item: " + id.getAbsolute());
	}

	public I_Store getStore() {
		return this.store;
	}

	public ItemID getID() {
		return this.id;
	}

	private static ItemID iParse(final IdMap map, final String arg) {
		if(arg.matches("\\d{1,9}:\\d{1,9}")) return new ItemID(Integer.parseInt(arg.split(":")[0]), Integer.parseInt(arg.split(":")[1]));
		if(arg.matches("\\d{1,9}") && Integer.parseInt(arg) >= 1 && Integer.parseInt(arg) <= map.entries.size())
			return map.entries.get(Integer.parseInt(arg) - 1).item.getID();
		throw new UserException("Unknown item: " + arg);
	}

}
