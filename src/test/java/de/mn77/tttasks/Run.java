package de.mn77.tttasks;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Runs the program in this JVM as a user does: a home of its own with ~/.config/tasks, the given
 * lines on stdin, and the test editor (src/test/resources/editor.sh), which saves the page that
 * page() wrote. Gives stdout and stderr together, with ages in whole years as "Ny", so that the
 * ages of the demo items do not date the tests.
 */
public class Run {

	static final File HOME = Run.tempDir();
	static final File PAGE = new File(System.getenv("EDIT_PAGE"));


	public static String main(final String input, final String... args) {
		return Run.capture(input, () -> Main.main(args));
	}

	public static String capture(final String input, final Runnable program) {
		final PrintStream out = System.out, err = System.err;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final PrintStream both = new PrintStream(bytes, true, StandardCharsets.UTF_8);
		System.setProperty("user.home", Run.HOME.getPath());
		System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
		System.setOut(both);
		System.setErr(both);
		try {
			program.run();
		}
		finally {
			System.setOut(out);
			System.setErr(err);
		}
		return bytes.toString(StandardCharsets.UTF_8).replaceAll(" \\d+y ", " Ny ");
	}

	/**
	 * Writes ~/.config/tasks/NAME.conf; without lines it removes it.
	 */
	public static void config(final String name, final String... lines) throws IOException {
		final File file = new File(Run.HOME, ".config/tasks/" + name + ".conf");
		file.getParentFile().mkdirs();
		if(lines.length == 0) file.delete();
		else Files.writeString(file.toPath(), String.join("\n", lines) + "\n");
	}

	/**
	 * The page the editor saves next; null leaves the file as it was opened.
	 */
	public static void page(final String text) throws IOException {
		if(text == null) Run.PAGE.delete();
		else Files.writeString(Run.PAGE.toPath(), text);
	}

	public static int count(final String text, final String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	private static File tempDir() {
		try {
			return Files.createTempDirectory("tasks-home").toFile();
		}
		catch(final IOException e) {
			throw new IllegalStateException(e);
		}
	}

}
