/*
 * Each test feeds a CLI session on the demo store through Run and checks the boards and messages
 * that the listing and status commands print, splitting the output at the prompt where one answer
 * per command is needed.
 */
package de.mn77.tttasks.control;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.tttasks.Run;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The listing and status commands of TaskControl2 in the CLI, on the demo store.
 */
class TaskControl2Test {

	@BeforeEach
	void demoStore() throws Exception {
		Run.config("default");
	}

	@Test
	void board() {
		// 17 clones of item 1 make 21 items; split at the prompt, index 0 is the start, 1 to 17
		// the clones, and 18 to 23 the answers to b, B, screen, b 1, b 2 and b work.
		final String out = Run.main("clone 1\n".repeat(17) + "b\nB\nscreen\nb 1\nb 2\nb work\n");
		final String[] boards = out.split("Tasks› ");
		// b ends at row 20, while B goes on to row 21, and b 1 gives the same board as b.
		assertTrue(boards[18].endsWith("\n  20  R L  -- F           Mach dies\n\n"), boards[18]);
		assertTrue(boards[19].endsWith("\n  20  R L  -- F           Mach dies\n  21  R L  -- F           Mach dies\n\n"), boards[19]);
		assertTrue(boards[20].startsWith("S P AGE K  PROJECT  DESCRIPTION\nR L  Ny F           Mach dies\n"), boards[20]);
		assertEquals(boards[18], boards[21]);
		assertEquals("Unknown store: 2\n", boards[22]);
		assertEquals("\n", boards[23]);
	}

	@Test
	void doneUndone() {
		final String out = Run.main("done 1 2\nb\nundone 1\nb\n");
		assertTrue(out.contains("  Task done: 1:1\n  === Mach dies ===\n  Bla bla bla\n"), out);
		assertTrue(out.contains("  1   C L  Ny F           Mach dies\n  2   C M  Ny E"), out);
		assertTrue(out.contains("  1   R L  Ny F           Mach dies\n  2   C M  Ny E"), out);
	}

	@Test
	void startStop() {
		final String out = Run.main("start 3 4\nstop 2\nb\n");
		assertTrue(out.contains("\n  2   R M  Ny E           Und das! Ganz wichtig!\n  3   N H  Ny             -> Das testen!\n  4   N    Ny"
			+ "             -> Keine Prio\n"), out);
	}

	@Test
	void prioKindState() {
		// Three updates in all: one for prio 4 h, and one each for items 3 and 4 in p 3 4 M, whose
		// upper-case M is accepted.
		final String out = Run.main("prio 4\nprio 4 h\np 3 4 M\nkind 1 c\nstate 1 w\nshow 1\nprio 4 x\nprio 4 hh\nkind\n");
		assertTrue(out.contains("  Current priority of 4: None\n  Change it by appending [-lmhc]\n"), out);
		assertTrue(out.contains("  Updated priority: High\n"), out);
		assertEquals(3, Run.count(out, "Updated priority: "), out);
		assertTrue(out.contains("Kind:    Crash\nPrio:    Low\nState:   Work\n"), out);
		assertTrue(out.contains("Invalid priority! [-lmhc]"), out);
		assertTrue(out.contains("Only one char is allowed as priority! [-lmhc]"), out);
		assertTrue(out.contains("Current kind of 1: Crash"), out);
		assertFalse(out.contains("Current priority of 4: High"));
	}

}
