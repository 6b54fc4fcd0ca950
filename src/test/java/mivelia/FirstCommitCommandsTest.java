/*
 * Runs the plugin's commands through the host and checks their effect on placed stands and the
 * replies they print. The RANGE table pairs each range command with its set word, its clear word
 * and its flag getter, so one loop covers four commands. say clears the shared buffer before
 * running a line, so each reply is read on its own. h.run alone only appends to the buffer. start
 * must run before say or any use of h, since h is null until then.
 */
package mivelia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Predicate;

import org.bukkit.entity.ArmorStand;
import org.bukkit.standin.Host;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FirstCommitCommandsTest {
	/**
	 * The suffix the help pages print after the documentation line, with the link's click action
	 * written in brackets.
	 */
	static final String LINK = " [OPEN_URL https://www.spigotmc.org/resources/advanced-armor-stands.38513/]";

	@TempDir
	File dir;
	ByteArrayOutputStream buf = new ByteArrayOutputStream();
	Host h;

	// command, mode that sets the flag, mode that clears it, the flag
	static final Object[][] RANGE = {
			{ "aaarms", "show", "hide", (Predicate<ArmorStand>) ArmorStand::hasArms },
			{ "aabase", "show", "hide", (Predicate<ArmorStand>) ArmorStand::hasBasePlate },
			{ "aavisibility", "on", "off", (Predicate<ArmorStand>) ArmorStand::isVisible },
			{ "aasize", "small", "normal", (Predicate<ArmorStand>) ArmorStand::isSmall } };

	Host start() throws Exception {
		h = new Host(dir, new PrintStream(buf, true));
		return h;
	}

	/** Runs a line and returns what it printed. */
	String say(String line) {
		buf.reset();
		h.run(line);
		return buf.toString();
	}

	@SuppressWarnings("unchecked")
	static boolean flag(Object[] row, ArmorStand s) {
		// Column 3 holds the getter, and the unchecked cast is needed because the table is
		// Object[][].
		return ((Predicate<ArmorStand>) row[3]).test(s);
	}

	/**
	 * From a player at 0 64 0, stand 1 is about 0.71 blocks away and stand 2 exactly 3. So a range
	 * of 2 reaches only stand 1, and a range of 5 reaches both.
	 */
	void placeNearAndFar() {
		h.run("place 0.5 64 0.5");
		h.run("place 3 64 0");
	}

	@Test
	void rangeCommandsChangeOnlyStandsInRange() throws Exception {
		start();
		placeNearAndFar();
		// mode (set or clear), range, then the near and the far stand's flag
		Object[][] steps = { { 1, 5, true, true }, { 2, 2, false, true }, { 2, 5, false, false }, { 1, 2, true, false } };
		for (Object[] r : RANGE) {
			for (Object[] s : steps) {
				String out = say("/" + r[0] + " " + r[(int) s[0]] + " " + s[1]);
				assertEquals(s[2], flag(r, h.stand(1)), r[0] + " near " + Arrays.toString(s));
				assertEquals(s[3], flag(r, h.stand(2)), r[0] + " far " + Arrays.toString(s));
				// The reply must show the whole-number range with one decimal, for example 5 as
				// 5.0.
				assertTrue(out.startsWith("§e[Advanced ArmorStands] ") && out.contains(" " + s[1] + ".0 blocks range"), out);
			}
		}
	}

	@Test
	void wrongModeOrWordCountGetsUsage() throws Exception {
		start();
		placeNearAndFar();
		for (Object[] r : RANGE) {
			// aasize lists its words as normal/small, the reverse of its RANGE order, so its usage
			// text is built separately.
			String usage = "§4[Advanced ArmorStands] The command was not used correct! Please use /" + r[0] + " <"
					+ (r[0].equals("aasize") ? "normal/small" : r[1] + "/" + r[2]) + "> <range>";
			boolean before = flag(r, h.stand(1));
			// Picks the word that would flip the near stand's flag, so an unchanged flag proves
			// the line was rejected.
			String mode = (String) r[before ? 2 : 1];
			for (String args : new String[] { "sideways 2", mode + " 2 3" }) {
				assertEquals(usage, say("/" + r[0] + " " + args).trim(), r[0] + " " + args);
				assertEquals(before, flag(r, h.stand(1)), r[0] + " " + args);
			}
		}
	}

	@Test
	void rangeCommandsNeedTheirOwnPermission() throws Exception {
		start();
		placeNearAndFar();
		h.run("deop");
		// Listed in RANGE order: node i must unlock RANGE[i], which the last loop relies on.
		String[] nodes = { "aashowarms", "aabaseinv", "aavis", "aavsize" };
		for (Object[] r : RANGE) {
			h.run("perm " + r[0]); // the command's name is not its node
		}
		for (Object[] r : RANGE) {
			boolean before = flag(r, h.stand(1));
			String out = say("/" + r[0] + " " + r[before ? 2 : 1] + " 2");
			assertTrue(out.matches("§c\\[Advanced Armor[sS]tands\\] You have no permission to perform this command!\\s*"), out);
			assertEquals(before, flag(r, h.stand(1)), (String) r[0]);
		}
		for (int i = 0; i < nodes.length; i++) {
			Object[] r = RANGE[i];
			boolean before = flag(r, h.stand(1));
			h.run("perm " + nodes[i]);
			h.run("/" + r[0] + " " + r[before ? 2 : 1] + " 2");
			assertNotEquals(before, flag(r, h.stand(1)), nodes[i]);
		}
	}

	@Test
	void nameGivesNearbyStandsAColouredShownName() throws Exception {
		start();
		placeNearAndFar();
		// The & codes must turn into § codes, and the far stand, 3 blocks away, must stay unnamed
		// and hidden.
		String out = say("/aaname &aGreen &lbold");
		assertEquals("§aGreen §lbold", h.stand(1).getCustomName());
		assertTrue(h.stand(1).isCustomNameVisible());
		assertNull(h.stand(2).getCustomName());
		assertFalse(h.stand(2).isCustomNameVisible());
		assertEquals("§e[Advanced Armorstands] You gave a nearby armorstand a custom name!", out.trim());
	}

	@Test
	void nameWithSpawnProtection() throws Exception {
		// Written before start, so the plugin reads spawn protection with a 16 block distance from
		// the file. Stand 2, at x 30.5, lies outside that distance.
		Files.write(new File(dir, "config.yml").toPath(), "spawnprot: true\nspdist: 16\n".getBytes());
		start();
		h.run("place 0.5 64 0.5");
		h.run("place 30.5 64 0");
		h.run("deop");
		String out = say("/aaname &cA");
		assertTrue(out.startsWith("§c[Advanced Armorstands] You have no permission to perform this command!"), out);
		h.run("perm aaname");
		out = say("/aaname &cA");
		// Holding the node is not enough at spawn: the area check refuses the line and stand 1
		// stays unnamed.
		assertTrue(out.contains("§4[AdvancedArmorStands] You have no permission to use this command in this area!"), out);
		assertNull(h.stand(1).getCustomName());
		assertFalse(h.stand(1).isCustomNameVisible());
		// Thirty blocks out, beyond spdist 16, the same non-operator may name stand 2.
		h.run("goto 30 64 0");
		h.run("/aaname &cB");
		assertEquals("§cB", h.stand(2).getCustomName());
		assertTrue(h.stand(2).isCustomNameVisible());
		h.run("goto 0 64 0");
		h.run("op");
		h.run("/aaname &cC");
		assertEquals("§cC", h.stand(1).getCustomName());
	}

	@Test
	void helpPagesCarryTheDocumentationLink() throws Exception {
		start();
		String[][] pages = { { "aahelp2", "Commands Page 1", "/aapickup" },
				{ "aahelp3", "Commands Page 2", "/aaleftlegpose <x> <y> <z>" } };
		for (String[] p : pages) {
			String out = say("/" + p[0]);
			assertTrue(out.contains("Advanced Armorstands (" + p[1] + ")") && out.contains(p[2]), out);
			assertTrue(out.contains(
					"§6>> Click here to open a link to the spigot website for a complete documentation!" + LINK), out);
		}
	}

	@Test
	void rideSitsThePlayerOnTheNearbyStand() throws Exception {
		start();
		// Stand 2 is nearer the player than stand 1, about 0.42 blocks against 2. So the rider
		// must land on the nearest stand, not the first one placed.
		h.run("place 2 64 0");
		h.run("place 0.3 64 0.3");
		h.run("/aaride");
		assertEquals(Collections.singletonList(h.player), h.stand(2).getPassengers());
		assertTrue(h.stand(1).getPassengers().isEmpty());
	}

	@Test
	void pickupCarriesNearbyVisibleStandsOnly() throws Exception {
		start();
		h.run("place 0.3 64 0");
		h.run("place -0.3 64 0");
		h.run("place 2 64 0");
		// Hidden stand 2 is as close as stand 1, so its absence from the passengers shows that
		// invisible stands are skipped.
		h.stand(2).setVisible(false);
		h.run("/aapickup");
		assertEquals(Arrays.asList(h.stand(1)), h.player.getPassengers());
		assertNull(h.stand(2).getVehicle());
	}

	@Test
	void mobHeadsSwitchIsSavedForOperatorsOnly() throws Exception {
		start();
		File config = new File(dir, "config.yml");
		// Each row gives the operator status, the switch, and the value expected in the file
		// afterwards. A non-operator's switch is refused and leaves the previous value.
		String[][] steps = { { "op", "disable", "false", "now disabled" }, { "deop", "enable", "false", "" },
				{ "op", "enable", "true", "now enabled" }, { "deop", "disable", "true", "" } };
		for (String[] s : steps) {
			h.run(s[0]);
			String out = say("/aa" + s[1] + "mobheads");
			String want = s[3].isEmpty() ? "§4[Advanced Armorstands] You have no permission to use this command!"
					: "§e[Advanced Armorstands] Mob heads like MHF_Creeper are " + s[3];
			assertTrue(out.startsWith(want), out);
			assertTrue(Files.readAllLines(config.toPath()).contains("allowmobheads: " + s[2]), s[1]);
			assertEquals(Boolean.parseBoolean(s[2]), h.plugin.getConfig().getBoolean("allowmobheads"));
		}
	}
}
