// Stand-in for the framework's de.mn77.base (outside code, not served): a folder.
package de.mn77.base.sys.file;

import java.io.File;

public class MDir {

	private final File dir;


	public MDir(final String path) {
		this.dir = new File(path);
	}

	public File getFile() {
		return this.dir;
	}

}
