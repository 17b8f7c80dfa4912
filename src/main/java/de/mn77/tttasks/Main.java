/*
 * Entry point that reads command-line arguments and runs either the interactive terminal or a
 * single command. Switches are handled first: debug mode, the help manual and the version line.
 * Then the config property is read, and any leftover arguments are treated as a command.
 * Application exceptions display themselves, and any other throwable is wrapped in a crash report.
 * The constants hold the program names, store identifiers, day thresholds and the version shared
 * by the other entry points.
 */
package de.mn77.tttasks;

import de.mn77.base.error.Err;
import de.mn77.base.sys.ArgumentParser;
import de.mn77.base.sys.MOut;
import de.mn77.base.version.data.Version;
import de.mn77.base.version.data.VersionData_ABCXS;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;

import java.util.Map;

public class Main {

	public static final boolean     DEBUG         = false;
	public static final String      NAME_LONG     = "Xemy-Tasks";
	public static final String      NAME_SHORT    = "Tasks";
	public static final String      DB_IDENT      = "xemy-tasks";
	public static final String[]    DB_IDENT_OLD  = {"tttasks", "tado", "x-tasks"};
	public static final String      PREFIX        = "xtask_";
	public static final String      USER_CONFIG_DIR = "tasks";
	public static final int         DAYS_ON       = 3;
	public static final int         DAYS_HIGH     = 8;
	public static final int         DAYS_MEDIUM   = 30;
	public static final VersionData_ABCXS VERSION = new VersionData_ABCXS( 0, 32, 0, false );


	public static void main( final String[] args ) {
		// Quiet output is set before anything else runs, so parsing and startup print nothing
		// unless the debug switch later switches it to debug mode.
		MOut.setModeQuiet();

		try {
			// The version must be registered before any code asks for it, for example the version
			// switch or the CLI headline.
			Version.init( Main.VERSION, false );
			final ArgumentParser arguments = new ArgumentParser( true, true, true );
			arguments.parse( args );
			final Main main = new Main();
			main.start( arguments );
		}
		catch( final A_XemyException e ) {
			e.show();
		}
		catch( final Throwable t ) {
			new CrashException( "Internal Xemy error!", t ).show();
		}
	}

	public static String versionString() {
		return Main.NAME_SHORT + " " + Main.VERSION.toStringFull();
	}


	public void start( final ArgumentParser arguments ) throws Exception {
		String config = "default";

		// Switches are processed before properties, so "--config=x -help" still opens the manual
		// with config "default".
		for( final String s : arguments.getSwitches() )
			switch( s ) {
				case "d":
				case "debug":
					MOut.setModeDebug();
					break;
				case "help":
					final Main_Cmd cmd = new Main_Cmd();
					// Help is served by running the "manual" command, and the method returns at
					// once, so no CLI or other command follows it.
					cmd.start( config, new String[] { "manual" } );
					return;
				case "version":
					MOut.print( Main.versionString() );
					return;
				default:
					Err.invalid( "Unknown switch: -" + s );
			}

		for( final Map.Entry<String, String> e : arguments.getPropertys().entrySet() )
			switch( e.getKey() ) {
				case "config":
					config = e.getValue();
					break;
				default:
					Err.invalid( "Unknown property: --" + e.getKey() );
			}

		// With no leftover arguments the interactive terminal starts; otherwise the leftovers form
		// a single command, such as "done 3".
		if( arguments.getOthers().length == 0 ) {
			final Main_CLI cli = new Main_CLI();
			cli.start( config );
		}
		else {
			final Main_Cmd cmd = new Main_Cmd();
			cmd.start( config, arguments.getOthers() );
		}
	}

}
