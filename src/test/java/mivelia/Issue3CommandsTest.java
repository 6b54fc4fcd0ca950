/*
 * Checks the gravity, hide-names, name-colours and help commands. Before each test, two stands are
 * placed within two blocks of the player. Output piles up in buf across a test, so checks search
 * the whole text, and count tallies how often a line appears.
 */
package mivelia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.bukkit.standin.Host;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Issue3CommandsTest {

	private static final String USAGE = "§4[Advanced ArmorStands] The command was not used correct! Please use /aagravity <on/off> <range>";

	@TempDir
	File dir;
	ByteArrayOutputStream buf = new ByteArrayOutputStream();
	Host h;

	@BeforeEach
	void start() throws Exception {
		h = new Host(dir, new PrintStream(buf, true));
		h.run("place 0.5 64 0.5");
		h.run("place 1 64 -0.5");
	}

	private String out() {
		return buf.toString();
	}

	private int count(String line) {
		// The limit of -1 keeps trailing empty pieces, so the number of pieces minus one is the
		// number of matches. For example, two copies give three pieces and a count of 2.
		// Pattern.quote stops § and the brackets being read as regex.
		return out().split(Pattern.quote(line), -1).length - 1;
	}

	@Test
	void gravityOffThenOnInRange() {
		h.run("/aagravity off 2");
		assertFalse(h.stand(1).hasGravity());
		assertFalse(h.stand(2).hasGravity());
		assertTrue(out().contains("§e[Advanced ArmorStands] Removed gravity from all armor stands in 2.0 blocks range!"));
		h.run("/aagravity on 2");
		assertTrue(h.stand(1).hasGravity());
		assertTrue(h.stand(2).hasGravity());
		assertTrue(out().contains("§e[Advanced ArmorStands] Gave all armor stands in 2.0 blocks range gravity!"));
	}

	@Test
	void gravityWrongModeOrWordCountPrintsUsage() {
		// Each of these three malformed lines must print the usage once, for a total of 3.
		h.run("/aagravity sideways 2");
		h.run("/aagravity off");
		h.run("/aagravity off 2 3");
		assertEquals(3, count(USAGE));
		assertTrue(h.stand(1).hasGravity());
	}

	@Test
	void withoutPermissionNothingChanges() {
		// The name is set while the player is still an operator. After deop, both refused commands
		// must leave gravity and the shown name unchanged.
		h.run("/aaname Bob");
		h.run("deop");
		h.run("/aagravity off 2");
		h.run("/aahidenames");
		String refused = "§c[Advanced Armorstands] You have no permission to perform this command!";
		assertEquals(2, count(refused));
		assertTrue(h.stand(1).hasGravity());
		assertTrue(h.stand(1).isCustomNameVisible());
	}

	@Test
	void hideNamesKeepsTheName() {
		h.run("/aaname &cBob");
		h.run("/aahidenames");
		assertEquals("§cBob", h.stand(1).getCustomName());
		assertFalse(h.stand(1).isCustomNameVisible());
		// The reply names a 1 block range even though no range was typed.
		assertTrue(out().contains("§e[Advanced ArmorStands] The names of all armor stands in 1 block range are now hidden!"));
	}

	@Test
	void nameColorsListsTheTwentyTwoCodes() {
		h.run("/aanamecolors");
		String o = out();
		assertTrue(o.contains("§c&c red"));
		assertTrue(o.contains("§0&0 black"));
		assertTrue(o.contains("§l&l bold"));
		assertTrue(o.contains("§r&r reset"));
		// Counts lines of the form §x&x word, where the backreference forces the colour code and
		// the shown code to be the same character.
		assertEquals(22, Arrays.stream(o.split("\n")).filter(l -> l.matches("§(.)&\\1 [a-z_]+")).count());
	}

	@Test
	void helpPageLinksToBothPages() {
		for (String command : new String[] { "/aahelp", "/advancedarmorstands" }) {
			buf.reset();
			h.run(command);
			String o = out();
			assertTrue(o.contains("/aagravity <on/off> <range>"));
			assertTrue(o.contains("/aadisablemobheads"));
			assertTrue(o.contains(" [RUN_COMMAND /aahelp2]"));
			assertTrue(o.contains(" [RUN_COMMAND /aahelp3]"));
			assertTrue(o.contains(" [OPEN_URL https://www.spigotmc.org/resources/advanced-armor-stands.38513/]"));
		}
	}
}
