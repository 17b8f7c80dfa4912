/*
 * Runs the program as a user would through Run, which points user.home at a temporary home shared
 * by every test, and matches the captured stdout and stderr text. Each test first removes
 * default.conf, so TasksConfig falls back to a single demo store numbered 1, whose four items the
 * assertions name.
 */
package de.mn77.tttasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The three entry points: the interactive CLI, one command from the arguments, and the switches.
 */
class MainTest {

	@BeforeEach
	void demoStore() throws Exception {
		// Without lines Run.config deletes the file; the home is shared, so a config left behind
		// by another test would otherwise change the store numbering.
		Run.config("default");
	}

	@Test
	void cli() {
		// The second xyz comes after exit and is never read, so the unknown command is counted
		// once; done without a number gives the missing argument, and context work shows the
		// project in the prompt until context clears it.
		final String out = Run.main("3\n\nxyz\nshow 9\ndone\ncontext work\ncontext\nexit\nxyz\n");
		assertTrue(out.startsWith("Xemy-Tasks  0.32.0  /  "), out);
		assertTrue(out.contains("\n  NR  S P AGE K  PROJECT  DESCRIPTION\n  1   R L  Ny F           Mach dies\n"), out);
		assertTrue(out.contains("Tasks› = Das testen!\n"), out);
		// An exact count, so any further listing of item 4 in this session fails it.
		assertEquals(2, Run.count(out, "Keine Prio"), out);
		assertEquals(1, Run.count(out, "Unknown command: xyz"), out);
		assertTrue(out.contains("Unknown item: 9"), out);
		assertTrue(out.contains("Missing argument"), out);
		assertTrue(out.contains("Tasks[work]› Tasks› Have a wonderful day!"), out);

		// With nothing on stdin the session ends at the end of input, with the same farewell as
		// exit.
		assertTrue(Run.main("").endsWith("Tasks› \nHave a wonderful day!\n"));
		assertTrue(Run.capture("quit\n", () -> Main_CLI.main(new String[0])).contains("Keine Prio\n\nTasks› Have a wonderful day!"));
	}

	@Test
	void command() {
		assertTrue(Run.main("", "show", "1:4").startsWith("= Keine Prio\nID:      1:4\n"));
		assertTrue(Run.capture("", () -> Main_Cmd.main(new String[] {"1:2"})).startsWith("= Und das! Ganz wichtig!\n"));
		assertEquals("Unknown command: xyz\n", Run.main("", "xyz"));
		assertEquals("Unknown store: 2\n", Run.main("", "show", "2:1"));
	}

	@Test
	void switches() throws Exception {
		final String manual = Run.main("", "--help");
		for(final String command : new String[] {"board, b", "Board, B", "screen", "show", "new", "edit", "rename", "done", "undone", "start", "stop",
			"prio, p", "kind", "state", "history", "History", "search", "diff", "export", "import", "clone", "combine", "trash", "untrash",
			"delete", "list", "context", "manual", "exit, quit"})
			assertTrue(manual.contains("\n" + command + " "), command);
		assertTrue(Run.main("", "--version").matches("Tasks 0\\.32\\.0 \\(\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\)\n"));

		assertFalse(Run.main("", "done", "1:1").contains("Save: ID=1:1"));
		assertTrue(Run.main("", "-d", "done", "1:1").contains("Save: ID=1:1  Title=Mach dies"));
		assertTrue(Run.main("", "--debug", "show", "1:9").contains("at de.mn77."));

		// The comment and the blank line take no number, because TasksConfig numbers by the stores
		// it has already added, so the two demo stores become 1 and 2; other.conf does not exist,
		// so that config has one store.
		Run.config("work", "# two demo stores", "demo", "", "demo");
		assertTrue(Run.main("", "--config=work", "show", "2:1").startsWith("= Mach dies\nID:      2:1\n"));
		assertTrue(Run.main("", "--config=other", "show", "2:1").contains("Unknown store: 2"));
		// Removes work.conf again, because the shared home outlives this test.
		Run.config("work");

		assertTrue(Run.main("", "-x").contains("Unknown switch: -x"));
		assertTrue(Run.main("", "--color=red").contains("Unknown property: --color"));
	}

}
