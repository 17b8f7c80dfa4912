// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): what a bare item number does.
package de.mn77.tagterminal.control;

public enum TASK_DEFAULT {
	SHOW, EDIT
}
