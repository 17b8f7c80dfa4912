// Stand-in for the framework's de.mn77.base (outside code, not served): keeps the running version.
package de.mn77.base.version.data;

public class Version {

	private static VersionData_ABCXS current;


	public static void init(final VersionData_ABCXS version, final boolean beta) {
		Version.current = version;
	}

}
