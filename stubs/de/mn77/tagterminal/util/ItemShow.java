// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): shows an item's text.
package de.mn77.tagterminal.util;

import de.mn77.base.sys.MOut;
import de.mn77.tagterminal.data.I_TaskTool;

public class ItemShow {

	public ItemShow(final I_TaskTool<?> tool) {}


	public void show(final String viewer, final String text) {
		MOut.print(text);
	}

}
