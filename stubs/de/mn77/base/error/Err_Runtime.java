// Stand-in for the framework's de.mn77.base (outside code, not served): an unchecked error.
package de.mn77.base.error;

public class Err_Runtime extends RuntimeException {

	public Err_Runtime(final String message) {
		super(message);
	}

	public Err_Runtime(final String message, final Throwable cause) {
		super(message, cause);
	}

}
