// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): an order of items.
package de.mn77.tagterminal.data;

public enum ITEM_META_TYPE {
	CHANGED, CREATED, SIZE, HITS
}
