// Stand-in for the command-line framework de.mn77.tagterminal (outside code, not served): the interactive command
// line, which reads commands at a prompt and runs them through TaskControl.
package de.mn77.tagterminal;

import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.data.util.U_StringArray;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MInput;
import de.mn77.base.sys.MOut;
import de.mn77.lib.terminal.MTerminal;
import de.mn77.tagterminal.control.I_TaskControl;
import de.mn77.tagterminal.control.TaskControl;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.tagterminal.exception.UserException;

public abstract class A_TT_CLI {

	private final TaskControl control;


	public A_TT_CLI(final I_TaskControl control) {
		this.control = new TaskControl(control);
	}


	/**
	 * Runs the start command, then the commands read at the prompt until "exit", "quit" or the end of
	 * input. "context TAG..." sets the context tags.
	 */
	public void start(final String config) {
		final I_DataStoreManager dsm = this.pConnect(config);
		final MTerminal term = new MTerminal();
		this.pHeadline(term, this.pGetTitle());
		IdMap idMap = new IdMap();
		String[] context = new String[0];
		String line = this.pStartCmd();

		while(line != null && !line.trim().equals("exit") && !line.trim().equals("quit")) {
			final String[] args = line.isBlank() ? new String[0] : line.trim().split("\\s+");
			if(args.length > 0 && args[0].equals("context")) context = U_StringArray.cutFrom(args, 1);
			else try {
				idMap = this.control.exec(dsm, idMap, args, context);
			}
			catch(final UserException e) {
				e.show();
			}
			catch(final Throwable t) {
				if(this.pIsDebug()) new CrashException(t).show();
				else Err.show(t);
			}
			term.print(this.pPromptPrefix(), context.length == 0 ? "" : "[" + ConvertArray.toString(" ", (Object[])context) + "]", this.pPromptSuffix());
			line = MInput.readLine();
		}
		if(line == null) term.print("\n");
		MOut.print(this.pExitMessage());
	}

	protected abstract I_DataStoreManager pConnect(String config);

	protected abstract String pExitMessage();

	protected abstract String pGetTitle();

	protected abstract void pHeadline(MTerminal term, String title);

	protected abstract boolean pIsDebug();

	protected abstract String pPromptPrefix();

	protected abstract String pPromptSuffix();

	/**
	 * The command run when the CLI opens.
	 */
	protected abstract String pStartCmd();

}
