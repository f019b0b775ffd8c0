/*
 * Drives the plug-in end to end. run feeds typed lines to StandInServer.run and splits the
 * printout into reports, where index 0 is the enable banner and index i is what followed line i.
 * Tests assert on chat lines, menu slots, the inventory and files in the data folder. Two runs
 * inside one test share the folder, which is how restarts are checked.
 */
package org.tallatec.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Set;

import org.bukkit.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each test starts the plug-in on the stand-in server in a new folder and reads what the player got.
 */
public class PaletteTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Unlike Runnable, a step may throw IOException, so file writes and deletes fit in a lambda.
	 */
	private interface Step {
		void run() throws IOException;
	}

	/**
	 * Runs the lines as the player with these permissions (null: all), doing the step just before
	 * the last line. Returns the server's report for the start, then for each line.
	 */
	private String[] run(Set<String> permissions, Step beforeLast, String... lines) throws Exception {
		BufferedReader in = new BufferedReader(new StringReader(String.join("\n", lines))) {
			int read;

			@Override
			public String readLine() throws IOException {
				// Fires before the last line is read, after every earlier report: with two lines
				// on the second call, with one line right after enable, with no lines never.
				if (++read == lines.length) beforeLast.run();
				return super.readLine();
			}
		};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer.run(folder.getRoot(), permissions, in, new PrintStream(out, true, "UTF-8"));
		// Every report ends in a blank line, and split drops the trailing empty entry, so each
		// report ends in "inventory:" or its last slot line.
		return out.toString("UTF-8").split("\n\n");
	}

	private String[] run(Set<String> permissions, String... lines) throws Exception {
		return run(permissions, () -> {}, lines);
	}

	/**
	 * plugins/Palette is the data folder StandInServer builds from the plug-in name in plugin.yml.
	 */
	private File data(String path) {
		return new File(folder.getRoot(), "plugins/Palette/" + path);
	}

	private String read(String path) throws IOException {
		return new String(Files.readAllBytes(data(path).toPath()), StandardCharsets.UTF_8);
	}

	private void write(String path, String text) throws IOException {
		Files.write(data(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void enableWritesConfigAndStockPaletteOnlyOnce() throws Exception {
		run(null);
		assertEquals("pack: http://downloads.example/assets/palette.zip\n", read("config.yml"));
		String stock = read("palette/palette.yml");
		// The stock palette holds keys '1' through '150' and nothing past them.
		for (int key = 1; key <= 150; key++) {
			assertTrue(stock.contains("'" + key + "': !item"));
		}
		assertFalse(stock.contains("'151'"));

		write("config.yml", "pack: http://localhost/edited.zip\n");
		write("palette/palette.yml", "palette:\n  '1': !item\n    type: GLASS\n    damage: 0\n    amount: 1\n");
		// A second enable must leave the edited files exactly as written, so defaults are written
		// only when a file is missing.
		run(null);
		assertEquals("pack: http://localhost/edited.zip\n", read("config.yml"));
		assertEquals("palette:\n  '1': !item\n    type: GLASS\n    damage: 0\n    amount: 1\n", read("palette/palette.yml"));
	}

	@Test
	public void showOpensPagesOfAPaletteAndRefusesWhatIsNotThere() throws Exception {
		String[] report = run(null, "/palette", "/palette palette 6");
		// On page 1 the blocks start at slot 2, slot 49 holds the page label and slot 53 the next
		// arrow; the label's amount equals the page number.
		assertTrue(report[1].contains("menu: Palette\n  2: STONE:0 x1\n  3: STONE:1 x1\n"));
		assertTrue(report[1].contains("  42: MOSSY_COBBLESTONE:0 x1\n  49: STONE_HOE:1 x1 \"Page #1\"\n  53: STONE_HOE:2 x1 \">\"\ninventory:"));
		assertTrue(report[2].contains("menu: Palette\n  2: CONCRETE:9 x1\n"));
		// The last page has a back arrow at 45 and no next arrow, and page 7 is refused below, so
		// the stock palette has 6 pages.
		assertTrue(report[2].contains("  42: REDSTONE_BLOCK:0 x1\n  45: STONE_HOE:3 x1 \"<\"\n  49: STONE_HOE:1 x6 \"Page #6\"\ninventory:"));

		// A name with path parts is refused like any missing palette.
		report = run(null, "/palette palette 7", "/palette palette x", "/palette palette 0", "/palette nothere", "/palette ../config");
		assertEquals("chat: Page number must be at most 6\ninventory:", report[1]);
		assertEquals("chat: Page number is not numeric.\ninventory:", report[2]);
		assertEquals("chat: Page number must be at least 1\ninventory:", report[3]);
		assertEquals("chat: nothere palette does not exist.\ninventory:", report[4]);
		assertEquals("chat: ../config palette does not exist.\ninventory:", report[5]);
	}

	@Test
	public void menuClickGivesACopyAndTurnsPagesWithoutTakingAnything() throws Exception {
		String[] report = run(null, "/palette", "click 2", "click 2", "click 53", "click 45");
		assertTrue(report[3].contains("menu: Palette\n  2: STONE:0 x1\n"));
		// Two clicks left two stone in slot 0 while menu slot 2 kept its stack, so the click is
		// cancelled and only a copy is given.
		assertTrue(report[3].endsWith("inventory:\n  0: STONE:0 x2"));
		assertTrue(report[4].contains("menu: Palette\n  2: LOG:0 x1\n"));
		assertTrue(report[5].contains("menu: Palette\n  2: STONE:0 x1\n"));
		assertTrue(report[5].contains("\"Page #1\""));
	}

	@Test
	public void showRegeneratesTheStockPaletteDeletedWhileRunning() throws Exception {
		// With one line the step runs right after enable, so the file that enable wrote is gone
		// when /palette runs.
		String[] report = run(null, () -> Files.delete(data("palette/palette.yml").toPath()), "/palette");
		assertTrue(report[1].startsWith("chat: palette palette does not exist. Generating default.\nmenu: Palette\n  2: STONE:0 x1\n"));
		assertTrue(read("palette/palette.yml").contains("'150': !item"));
	}

	@Test
	public void saveAppendsTheFirstFiveSlotsAsAPaletteThatOpensAfterARestart() throws Exception {
		String[] report = run(null, "give WOOL:14 0", "give GLASS 2", "/palette save mine", "give STONE:3 1", "/palette save mine",
				"/palette save bad1", "/palette mine");
		// Empty slot 1 is skipped, so only keys '1' and '2' are written, from slots 0 and 2.
		assertTrue(report[3].startsWith("chat: '1'-> WOOL:14\nchat: '2'-> GLASS:0\nchat: Palette mine saved for the blocks above.\n"));
		// The second save appends from key 3 in slot order instead of replacing, giving five
		// blocks in menu slots 2 to 6.
		assertTrue(report[5].startsWith("chat: '3'-> WOOL:14\nchat: '4'-> STONE:3\nchat: '5'-> GLASS:0\nchat: Palette mine saved"));
		assertTrue(report[6].startsWith("chat: Must contain only letters a-z.\ninventory:"));
		assertFalse(data("palette/bad1.yml").exists());
		String saved = "menu: Palette - mine\n  2: WOOL:14 x1\n  3: GLASS:0 x1\n  4: WOOL:14 x1\n  5: STONE:3 x1\n  6: GLASS:0 x1\n  49: ";
		assertTrue(report[7].contains(saved));
		// A fresh run in the same folder stands for a restart and must read the saved file.
		assertTrue(run(null, "/palette mine")[1].contains(saved));
	}

	@Test
	public void packOffersTheUrlInTheConfigAsItIsNow() throws Exception {
		// The step rewrites config.yml between the two commands, so the second offer shows the URL
		// is read again each time.
		String[] report = run(null, () -> write("config.yml", "pack: http://localhost/edited.zip\n"), "/palette pack", "/palette pack");
		assertTrue(report[1].startsWith("resource pack offered: http://downloads.example/assets/palette.zip\n"));
		assertTrue(report[2].startsWith("resource pack offered: http://localhost/edited.zip\n"));
	}

	@Test
	public void helpListsTheSubcommandsTheSenderMayRun() throws Exception {
		String all = run(null, "/palette help")[1];
		assertTrue(all.startsWith("chat: ------------------------------\n» /palette - Opens the Palette\n» /palette <name> <page> - Opens a saved palette\n"));
		assertTrue(all.contains("chat: » /palette save <name> - Saves the first 5 inventory slots as a palette\n"));
		assertTrue(all.contains("chat: » /palette pack  - Downloads the Palette resource pack\n"));
		assertTrue(all.contains("chat: » /palette help  - Displays Palette commands\n"));
		assertTrue(all.endsWith("chat: ------------------------------\ninventory:"));

		// With only the save node, help still runs but leaves out pack.
		String saveOnly = run(Collections.singleton("command.palette.save"), "/palette help")[1];
		assertTrue(saveOnly.contains("/palette save <name>") && saveOnly.contains("/palette help"));
		assertFalse(saveOnly.contains("/palette pack"));
	}

	@Test
	public void eachSubcommandChecksOnlyItsOwnPermission() throws Exception {
		String refused = "chat: You don't have permission for this command!\ninventory:";
		// Saving works even with an empty inventory, while every other subcommand prints only the
		// refusal.
		String[] report = run(Collections.singleton("command.palette.save"), "/palette save x", "/palette", "/palette x", "/palette pack");
		assertTrue(report[1].endsWith("chat: Palette x saved for the blocks above.\ninventory:"));
		assertEquals(refused, report[2]);
		assertEquals(refused, report[3]);
		assertEquals(refused, report[4]);

		report = run(Collections.singleton("command.palette.show"), "/palette save y");
		assertEquals(refused, report[1]);
		// A refused save must write no file.
		assertFalse(data("palette/y.yml").exists());
	}

}
