// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): what an edit did.
package de.mn77.tagterminal.data;

public enum EDIT_RESULT {
	SAME, CHANGED, DELETED
}
