// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): a fault of the program.
package de.mn77.tagterminal.exception;

public class CrashException extends A_XemyException {

	public CrashException(final String message) {
		super(message, null);
	}

	public CrashException(final Throwable cause) {
		super(cause.getMessage(), cause);
	}

	public CrashException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * Prints the message, the cause's and the stack trace.
	 */
	@Override
	public void show() {
		System.err.println(this.getMessage() + (this.getCause() == null ? "" : " " + this.getCause()));
		this.printStackTrace();
	}

}
