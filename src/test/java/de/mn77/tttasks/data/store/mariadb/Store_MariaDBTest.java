/*
 * Needs a MariaDB server on localhost:3306 that accepts the login below. Before each test the
 * database is dropped and default.conf names the MariaDB store first and the demo store second, so
 * their items carry store numbers 1 and 2. Three tests drive the CLI through Run, while
 * addReadUpdate calls the store from DataStoreManager directly; the tests also inspect or change
 * the database through their own connection.
 */
package de.mn77.tttasks.data.store.mariadb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.datetime.MDateTime;
import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tttasks.Run;
import de.mn77.tttasks.data.DataStoreManager;
import de.mn77.tttasks.data.KIND;
import de.mn77.tttasks.data.PRIO;
import de.mn77.tttasks.data.STATE;
import de.mn77.tttasks.data.container.TaskItem;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The MariaDB store on a real server (see .ci/test): store 1 of the config, the demo store 2.
 * Each test starts with no database.
 */
class Store_MariaDBTest {

	/**
	 * Host, port, user and password, in the order that the mariadb line of the config takes them.
	 */
	private static final String[] LOGIN = {"localhost", "3306", "tasks", "tasks"};

	private MariaDB server;


	@BeforeEach
	void emptyServer() throws Exception {
		this.server = new MariaDB(LOGIN[0], LOGIN[1], LOGIN[2], LOGIN[3]);
		// Dropping the database makes each test begin with a first start that builds the schema.
		this.server.exec("DROP DATABASE IF EXISTS `xemy-tasks`");
		Run.config("default", "mariadb " + String.join(" ", LOGIN), "demo");
		Run.page("= Buy milk\n\ntwo litres\n");
	}

	@Test
	void firstAndSecondStart() {
		assertTrue(Run.main("new\nwork\n\n\n").contains("New item: 1:1"));
		this.server.exec("USE `xemy-tasks`");
		assertEquals(5, this.server.query_int("SELECT version FROM dbversion"));
		assertEquals("i_prio,i_title,PRIMARY", String.join(",", this.server.queryRow("SELECT GROUP_CONCAT(DISTINCT INDEX_NAME ORDER BY INDEX_NAME)"
			+ " FROM information_schema.STATISTICS WHERE TABLE_SCHEMA=? AND TABLE_NAME='items'", "xemy-tasks")));
		assertEquals(4, this.server.query_int("SELECT COUNT(*) FROM information_schema.TABLES WHERE TABLE_SCHEMA=?", "xemy-tasks"));

		// The second start leaves the schema version at 5, and the board numbers the demo item
		// after the MariaDB one.
		final String out = Run.main("", "b");
		assertTrue(out.startsWith("  NR  S P AGE K  PROJECT  DESCRIPTION\n  1   N    --    work     Buy milk\n  2   R L  Ny F"), out);
		assertEquals(5, this.server.query_int("SELECT version FROM dbversion"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void addReadUpdate() {
		// capture is needed even without stdin, because it points user.home at the test home from
		// which DataStoreManager reads default.conf.
		Run.capture("", () -> {
			final I_Store_Items<TaskItem> items = new DataStoreManager("default").getDataStoreMap().get(1).items();
			final MDateTime created = new MDateTime(2021, 2, 13, 9, 12, 15);
			final String text = "it's a \\ back?slash\nand a second line";
			// The date rotates through till, on and from: after the first pass the array is {null,
			// d, null}, after the second {null, null, d}, so each item has just one of them set.
			final MDate[] dates = {new MDate("2025-09-30"), null, null};
			for(int i = 0; i < 3; i++) {
				final ItemID id = items.add(new TaskItem(null, "Title " + i, text, KIND.ERROR, PRIO.HIGH, STATE.WORK, dates[0], dates[1], dates[2],
					i == 0 ? new MDate("2026-01-02") : null, created, created, 7, false, true, new String[] {"Work", "home"}));
				final TaskItem t = items.getItem(id, true);
				// Given 7 hits, the item shows 8 when read back with true; the tags come back
				// lower-case and sorted, and the text keeps its quote, backslash, question mark
				// and newline.
				assertEquals("Title " + i + "|" + text + "|ERROR|HIGH|WORK|true|8|2021-02-13 09:12:15|home,work",
					String.join("|", t.getTitle(), t.text, t.kind.name(), t.prio.name(), t.state.name(), "" + t.active, "" + t.getHits(),
						t.getCreated().toString(), String.join(",", t.getTags())));
				assertEquals(String.valueOf(dates[0]) + dates[1] + dates[2], String.valueOf(t.till) + t.on + t.from);
				assertEquals(i == 0 ? "2026-01-02" : "null", String.valueOf(t.done));
				dates[(i + 1) % 3] = dates[i];
				dates[i] = null;
			}

			final TaskItem t = items.getItem(new ItemID(1, 1), false);
			// The update passes 0 hits, an empty text and no tags, yet a read with false still
			// gives 8 hits.
			items.update(new TaskItem(t.getID(), "New", "", KIND.CRASH, PRIO.LOW, STATE.NEW, null, null, null, null, t.getCreated(),
				t.getChanged(), 0, false, false, null));
			final TaskItem u = items.getItem(t.getID(), false);
			assertEquals("New||CRASH|LOW|NEW|false|8", String.join("|", u.getTitle(), u.text, u.kind.name(), u.prio.name(), u.state.name(),
				"" + u.active, "" + u.getHits()));
			assertNull(u.till);
			assertNull(u.done);
			// A kind number outside KIND is read as KIND.DEFAULT.
			this.server.exec("UPDATE `xemy-tasks`.items SET kind=9 WHERE id=1");
			assertEquals(KIND.DEFAULT, items.getItem(t.getID(), false).kind);
		});
	}

	@Test
	void tags() {
		final String out = Run.main("new\nWork, Home\nf\n\ncontext home\nnew\n\n\n\ncontext\nb work home\nb home\nb work nope\nb nope\nB home\n");
		// Split at either prompt, index 5 to 9 are the answers to b work home, b home, b work
		// nope, b nope and B home.
		final String[] boards = out.split("Tasks(\\[home])?› ");
		assertEquals("  NR  S P AGE K  PROJECT    DESCRIPTION\n  1   N    -- F  home,work  Buy milk\n\n", boards[5]);
		// The item made inside context home with no project gets the tag home.
		assertTrue(boards[6].contains("\n  1   N    -- F  home,work  Buy milk\n  2   N    --    home       Buy milk\n\n"), boards[6]);
		assertEquals("\n", boards[7]);
		assertEquals("\n", boards[8]);
		assertEquals(boards[6], boards[9]);
	}

	@Test
	void doneTrashSearchList() throws Exception {
		Run.page("= Call Bob\n\nabout the car\n");
		Run.main("new\nwork\nf\nh\n");
		Run.page("= Buy milk\n\ntwo litres\n");
		// Split at the prompt, index 4 is the first b, 5 history, 7 the trash list, 9 the second
		// b, 10 to 13 the four searches, 15 list hits and 16 list size.
		final String out = Run.main("new\n\n\n\nnew\n\ne\nl\ndone 1:1\nb\nhistory\ntrash 1:3\ntrash\nuntrash 2\nb\nsearch milk\nsearch k=e\n"
			+ "search p=h\nsearch x=1\nshow 1:2\nlist hits\nlist size\n");
		final String[] answers = out.split("Tasks› ");
		assertTrue(answers[4].startsWith("  NR  S P AGE K  PROJECT  DESCRIPTION\n  1   N L  -- E           Buy milk\n  2   N    --             Buy milk\n  3   R L  Ny F"),
			answers[4]);
		assertEquals("  Nr  Project  Description\n1     work     Call Bob\n\n", answers[5]);
		assertEquals("  1   C H  -- F  work     Call Bob\n  2   N L  -- E           Buy milk\n\n", answers[7]);
		// untrash counts rows of the trash list, so 2 restores 1:3.
		assertEquals("  Restored: 1:3\n", answers[8]);
		assertEquals(answers[4], answers[9]);
		assertEquals("  1   N L  -- E           Buy milk\n  2   N    --             Buy milk\n\n", answers[10]);
		assertEquals("  1   N L  -- E           Buy milk\n\n", answers[11]);
		assertEquals("\n", answers[12]);
		assertEquals("Unknown search filter: x=1\n", answers[13]);
		assertTrue(answers[15].matches("(?s)  1:2 .* 1  Buy milk\n  1:[13] .* 0  .*\n  1:[13] .* 0  .*\n  2:1 .*"), answers[15]);
		// Sizes are text lengths without the title: 13 for about the car, 10 for two litres.
		assertTrue(answers[16].matches("(?s)  1:1 .* 13 .*\n  1:[23] .* 10 .*\n  1:[23] .* 10 .*\n  2:1 .*"), answers[16]);
	}

}
