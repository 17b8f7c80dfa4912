// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): the program's own errors.
package de.mn77.tagterminal.exception;

public abstract class A_XemyException extends RuntimeException {

	protected A_XemyException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * Prints the message to stderr.
	 */
	public void show() {
		System.err.println(this.getMessage());
	}

}
