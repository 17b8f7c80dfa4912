// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): a user's mistake.
package de.mn77.tagterminal.exception;

public class UserException extends A_XemyException {

	public UserException(final String message) {
		super(message, null);
	}

	public UserException(final Throwable cause) {
		super(cause.getMessage(), cause);
	}

}
