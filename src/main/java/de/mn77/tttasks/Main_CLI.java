/*
 * Adapts the generic tag-terminal CLI to the task program. TaskControl2 is plugged in as the
 * command dispatcher, a DataStoreManager is opened for the chosen config, and the base class gets
 * its title, prompt parts, exit message and first command ("board", so the session opens with the
 * task board). The headline shows the title, the short version and the version's date. It is
 * coloured in raw terminal mode and plain otherwise.
 */
package de.mn77.tttasks;

import de.mn77.base.version.data.Version;
import de.mn77.lib.terminal.CSI_COLOR_BG;
import de.mn77.lib.terminal.CSI_COLOR_FG;
import de.mn77.lib.terminal.MTerminal;
import de.mn77.tagterminal.A_TT_CLI;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.tttasks.control.TaskControl2;
import de.mn77.tttasks.data.DataStoreManager;

public class Main_CLI extends A_TT_CLI {

	private static final String PROMPT_START  = "Tasks";
	private static final String PROMPT_MARK   = "\u203A ";
	private static final String EXIT_MESSAGE  = "Have a wonderful day!";


	/**
	 * Standalone launcher that skips argument parsing and always uses the "default" config, with
	 * the same error handling as Main.
	 */
	public static void main( final String[] args ) {
		try {
			Version.init( Main.VERSION, false );
			final Main_CLI cli = new Main_CLI();
			cli.start( "default" );
		}
		catch( final A_XemyException e ) {
			e.show();
		}
		catch( final Throwable t ) {
			new CrashException( "Internal Xemy error!", t ).show();
		}
	}


	public Main_CLI() { super( new TaskControl2() ); }


	@Override
	protected I_DataStoreManager pConnect( final String config ) { return new DataStoreManager( config ); }


	@Override
	protected String pExitMessage() { return Main_CLI.EXIT_MESSAGE; }


	@Override
	protected String pGetTitle() { return Main.NAME_LONG; }


	@Override
	protected void pHeadline( final MTerminal term, final String title ) {
		final String version_cli = Main.VERSION.toStringShort();
		final String version_date = Main.VERSION.getDateTime().getDate().toString();
		final String delimiter = "  /  ";

		// In raw mode the lines end with an explicit "\r\n", because raw terminals usually do not
		// turn a bare newline into a carriage return.
		if( term.isInRawMode() ) {
			// The background is reset straight after the title, so only the title sits on blue.
			term.print( CSI_COLOR_BG.BLUE, CSI_COLOR_FG.WHITE, title, CSI_COLOR_BG.DEFAULT );
			term.print( "  ", CSI_COLOR_FG.GREEN, version_cli );
			term.print( CSI_COLOR_FG.DARKGRAY, delimiter );
			term.print( CSI_COLOR_FG.LIGHTMAGENTA, version_date );
			// The foreground is reset so later output is not printed in magenta.
			term.print( CSI_COLOR_FG.DEFAULT );
			term.print( "\r\n\n" );
		}
		else {
			term.print( title );
			term.print( "  " );
			term.print( version_cli );
			term.print( delimiter );
			term.print( version_date );
			term.print( "\n\n" );
		}
	}


	@Override
	protected boolean pIsDebug() { return Main.DEBUG; }


	@Override
	protected String pPromptPrefix() { return Main_CLI.PROMPT_START; }


	@Override
	protected String pPromptSuffix() { return Main_CLI.PROMPT_MARK; }


	@Override
	protected String pStartCmd() { return "board"; }

}
