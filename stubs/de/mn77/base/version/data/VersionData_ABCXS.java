// Stand-in for the framework's de.mn77.base (outside code, not served): a version number with its build date.
package de.mn77.base.version.data;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.error.Err_Runtime;

import java.io.File;

public class VersionData_ABCXS {

	private final int a, b, c;


	public VersionData_ABCXS(final int a, final int b, final int c, final boolean beta) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public String toStringShort() {
		return this.a + "." + this.b + "." + this.c;
	}

	public String toStringFull() {
		return this.toStringShort() + " (" + this.getDateTime() + ")";
	}

	/**
	 * The build date: the last change of the jar or classes folder this class was loaded from.
	 */
	public I_DateTime getDateTime() {
		try {
			return new MDateTime(new File(VersionData_ABCXS.class.getProtectionDomain().getCodeSource().getLocation().toURI()).lastModified());
		}
		catch(final Exception e) {
			throw new Err_Runtime("Build date unknown", e);
		}
	}

}
