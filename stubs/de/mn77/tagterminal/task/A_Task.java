// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): a command with its arguments.
package de.mn77.tagterminal.task;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.exception.UserException;

public abstract class A_Task {

	private final I_DataStoreManager dsm;
	private final IdMap              idMap;
	private final String[]           args;
	private final int                minArgs;
	private final Integer            maxArgs;


	public A_Task(final I_DataStoreManager dsm, final IdMap idMap, final String[] args, final int minArgs, final Integer maxArgs) {
		this.dsm = dsm;
		this.idMap = idMap;
		this.args = args == null ? new String[0] : args;
		this.minArgs = minArgs;
		this.maxArgs = maxArgs;
	}

	/**
	 * Checks the number of arguments and runs the command. It returns the IdMap for the next one.
	 */
	public IdMap exec() {
		if(this.args.length < this.minArgs) throw new UserException("Missing argument! At least " + this.minArgs + " needed.");
		if(this.maxArgs != null && this.args.length > this.maxArgs) throw new UserException("Too many arguments! At most " + this.maxArgs + " allowed.");
		return this.exec(this.dsm, this.idMap, this.args);
	}

	protected abstract IdMap exec(I_DataStoreManager dsm, IdMap idMap, String[] args);

}
