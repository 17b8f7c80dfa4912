// Stand-in for the framework's de.mn77.base (outside code, not served): a file error.
package de.mn77.base.error;

public class Err_FileSys extends Err_Runtime {

	public Err_FileSys(final String message, final Throwable cause) {
		super(message, cause);
	}

}
