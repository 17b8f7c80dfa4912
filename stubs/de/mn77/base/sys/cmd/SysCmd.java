// Stand-in for the framework's de.mn77.base (outside code, not served): runs a shell command.
package de.mn77.base.sys.cmd;

import de.mn77.base.data.convert.ConvertArray;

public class SysCmd {

	/**
	 * Runs "cmd args..." through sh -c, copies its output to System.out and waits for it.
	 */
	public static void exec(final boolean wait, final boolean output, final String cmd, final String[] args) throws Exception {
		final Process p = new ProcessBuilder("sh", "-c", cmd + " " + ConvertArray.toString(" ", (Object[])args))
			.redirectInput(ProcessBuilder.Redirect.INHERIT).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		p.getInputStream().transferTo(System.out);
		p.waitFor();
	}

}
