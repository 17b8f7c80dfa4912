// Stand-in for the framework's de.mn77.base (outside code, not served): a file.
package de.mn77.base.sys.file;

import java.io.File;

public class MFile {

	private final File file;


	public MFile(final File file) {
		this.file = file;
	}

	public String getNameWithoutSuffix() {
		final String name = this.file.getName();
		return name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
	}

}
