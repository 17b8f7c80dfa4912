/*
 * Each test removes default.conf to get a lone demo store, sets through Run.page what the test
 * editor will save, then runs a CLI session and matches the item pages, boards and messages it
 * prints.
 */
package de.mn77.tttasks.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.tttasks.Run;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The item commands that reach ItemTaskTool, in the CLI on the demo store, with the test editor.
 */
class ItemTaskToolTest {

	@BeforeEach
	void demoStore() throws Exception {
		Run.config("default");
	}

	@Test
	void newItem() throws Exception {
		Run.page("= Buy milk\n\ntwo litres\n");
		// new asks for project, type and priority in turn; the new item takes number 5 after the
		// four demo items.
		final String out = Run.main("new\nwork\nf\nh\nb\ndone 1:5\nshow 1:5\n");
		assertTrue(out.contains("  New item: 1:5\n  To which project does this new task belong?\n  Which type [-tifec]? Which priority [-lmhc]? "), out);
		assertTrue(out.contains("\n  5   N H  -- F           Buy milk\n"), out);
		// The back reference requires the Done date to equal the Created date, so the item was
		// made and done on the same day.
		assertTrue(out.matches("(?s).*= Buy milk\nID:      1:5\nCreated: (\\S+)\nDone:    \\1\n-{40}\nKind:    Feature\nPrio:    High\n.*"), out);
		assertTrue(out.contains("----------------------------------------\ntwo litres\n"), out);

		Run.page(" \n");
		assertTrue(Run.main("new\n").contains("Blank page discarded."));
	}

	@Test
	void show() {
		assertTrue(Run.main("show 1\n").contains("Tasks› = Mach dies\nID:      1:1\nCreated: 13.02.2021\n"
			+ "----------------------------------------\nKind:    Feature\nPrio:    Low\nState:   Ready\n"
			+ "----------------------------------------\nBla bla bla\n\n"));
	}

	@Test
	void edit() throws Exception {
		// With no page file the editor leaves the text as it was opened, which edit reports as
		// unchanged.
		Run.page(null);
		assertTrue(Run.main("edit 1\n").contains("  Unchanged."));
		Run.page("= Mach das\n\nNeuer Text\n");
		// show without a number shows the item last worked on.
		assertTrue(Run.main("edit 1\nshow\n").contains("  Saved.\nTasks› = Mach das\nID:      1:1\n"));
		Run.page("= Das testen!\n\nNeu\n");
		assertTrue(Run.main("edit 3\nshow\n").contains("  Saved.\nTasks› = Das testen!\nID:      1:3\nCreated: 13.02.2021\nTill:    30.09.2025\n"));
		// An empty page on edit sends the item to the trash, while a blank page on new is only
		// discarded.
		Run.page("\n");
		assertTrue(Run.main("edit 1\n").contains("  Moved to the trash."));
	}

	@Test
	void rename() throws Exception {
		Run.page("Mach das\n");
		assertTrue(Run.main("rename 1\nb\n").contains("  Saved.\nTasks›   NR  S P AGE K  PROJECT  DESCRIPTION\n  1   R L  Ny F           Mach das\n"));
	}

	@Test
	void diff() {
		final String out = Run.main("diff 1 2\n");
		assertTrue(out.contains("< = Mach dies\n") && out.contains("> Foo boa bap!\n"), out);
	}

	@Test
	void exportImport(@TempDir final Path dir) throws Exception {
		// The export file is named after the title and holds the title line, a blank line and the
		// text.
		assertTrue(Run.main("export 1 " + dir + "\n").contains("  Exported: " + dir.resolve("Mach dies.txt")));
		assertEquals("= Mach dies\n\nBla bla bla\n\n", Files.readString(dir.resolve("Mach dies.txt")));

		Files.copy(dir.resolve("Mach dies.txt"), dir.resolve("page.txt"));
		Files.writeString(dir.resolve("ohne-titel.txt"), "Nur Text\n");
		// A page with a title line keeps that title; a file without one takes its file name, minus
		// .txt, as the title.
		final String out = Run.main("import " + dir.resolve("page.txt") + " " + dir.resolve("ohne-titel.txt") + "\nshow 1:5\nshow 1:6\n");
		assertTrue(out.contains("  New item: 1:5\n  New item: 1:6\n"), out);
		assertTrue(out.contains("= Mach dies\nID:      1:5\n") && out.contains("= ohne-titel\nID:      1:6\n"), out);
		assertTrue(out.endsWith("Nur Text\n\n\nTasks› \nHave a wonderful day!\n"), out);
		assertTrue(Run.main("import " + dir.resolve("none.txt") + "\n").contains("none.txt"));
	}

	@Test
	void cloneCombine() {
		final String out = Run.main("clone 1\nshow\ncombine 1 2\nshow\n");
		assertTrue(out.contains("  New item: 1:5\nTasks› = Mach dies\nID:      1:5\n"), out);
		assertTrue(out.contains("  New item: 1:6\nTasks› = Mach dies + Und das! Ganz wichtig!\nID:      1:6\n"), out);
		assertTrue(out.contains("Kind:    Error\nPrio:    Medium\nState:   Ready\n----------------------------------------\n"
			+ "= Mach dies\n\nBla bla bla\n\n= Und das! Ganz wichtig!\n\nFoo boa bap!\n"), out);
	}

	@Test
	void deleteKeepsPositionsAsIds() {
		// Numbers are board positions: after deleting 2, the old items 3 and 4 become 2 and 3, so
		// show 1:3 gives Keine Prio and kind 2 e changes Das testen!.
		final String out = Run.main("delete 2\nshow 1:3\nkind 2 e\nb\n");
		assertTrue(out.contains("  Deleted: 1:2\nTasks› = Keine Prio\nID:      1:3\n"), out);
		final String board = out.substring(out.lastIndexOf("  NR "));
		assertTrue(board.matches("(?s).*\n  1   R L .* Mach dies\n  2   N H .* E .* Das testen!\n  3   N .* Keine Prio\n\n.*"), board);
	}

	@Test
	void search() {
		// The search ignores case; a search without matches prints only an empty line before the
		// next prompt.
		final String out = Run.main("search BLA\nshow 1\nsearch nichts\n");
		assertTrue(out.contains("Tasks›   1   R L  Ny F           Mach dies\n\nTasks› = Mach dies\n"), out);
		assertTrue(out.endsWith("Tasks› \nTasks› \nHave a wonderful day!\n"), out);
	}

}
