// Stand-in for the framework's de.mn77.base (outside code, not served): text alignment.
package de.mn77.base.data.constant;

public enum ALIGN {
	LEFT
}
