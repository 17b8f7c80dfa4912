// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): an item's ID in its store.
package de.mn77.tagterminal.data.container;

public class ItemID {

	public final int storeID;
	public final int internalID;


	public ItemID(final int storeID, final int internalID) {
		this.storeID = storeID;
		this.internalID = internalID;
	}

	/**
	 * "storeID:internalID", e.g. "1:4".
	 */
	public String getAbsolute() {
		return this.storeID + ":" + this.internalID;
	}

	@Override
	public String toString() {
		return this.getAbsolute();
	}

}
