// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): an item.
package de.mn77.tagterminal.data.container;

public interface I_ItemData {

	ItemID getID();

	String getTitle();

	String[] getTags();

}
