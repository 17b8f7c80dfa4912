// Stand-in for the framework's de.mn77.base (outside code, not served): a point in time.
package de.mn77.base.data.datetime;

public interface I_DateTime {

	MDate getDate();

	long getValueMilliseconds();

}
