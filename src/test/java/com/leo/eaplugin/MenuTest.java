/*
 * Exercises the /aa menu and its click handlers through a Host that takes text verbs and prints
 * what happens into one shared buffer. host() builds a Host over a fresh temporary directory and
 * runs setup verbs in order. out() and aa() clear the buffer first, so each check sees the output
 * of a single verb. The tests cover who may open the menu, the spawn distance rule, which stands
 * each tile changes by range, how rotation snaps stands to block centres, which clicks are
 * cancelled, what happens without permission, and the two pose menus.
 */
package com.leo.eaplugin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.standin.Host;
import org.bukkit.util.EulerAngle;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuTest {
	/**
	 * JUnit gives each test a new empty directory. A test that needs config.yml writes it here
	 * before calling host().
	 */
	@TempDir
	File dir;
	/**
	 * Every Host in a test prints into this buffer through an autoflushing PrintStream, so output
	 * from earlier verbs builds up until reset.
	 */
	ByteArrayOutputStream buf = new ByteArrayOutputStream();

	/**
	 * The verbs run in the order given. For example, "deop" comes before "perm aamenu" so that the
	 * player holds only the listed permissions.
	 */
	private Host host(String... verbs) throws Exception {
		Host h = new Host(dir, new PrintStream(buf, true));
		for (String v : verbs) {
			h.run(v);
		}
		return h;
	}

	/** Runs the verb on a cleared output and gives what it printed. */
	private String out(Host h, String verb) {
		// The buffer is cleared before the verb runs, so the returned string holds only what that
		// verb printed.
		buf.reset();
		h.run(verb);
		return buf.toString();
	}

	/** The tiles /aa printed, or -1 when no menu opened. */
	private int aa(Host h) {
		String s = out(h, "/aa");
		// Splitting on a newline followed by two spaces and a slot number, with limit -1, gives
		// one piece more than the number of tile lines. So 27 tile lines give 28 pieces, and the
		// method returns 27. Output that does not start with the menu header gives -1.
		return s.startsWith("inventory Advanced ArmorStands\n") ? s.split("\n  \\d+ ", -1).length - 1 : -1;
	}

	private static boolean get(ArmorStand s, String p) throws Exception {
		// The property name is used directly as the getter name. For example, "hasArms" calls
		// hasArms() on the stand.
		return (Boolean) ArmorStand.class.getMethod(p).invoke(s);
	}

	private static void set(ArmorStand s, String p, boolean v) throws Exception {
		// The leading has or is becomes set. For example, "isCustomNameVisible" becomes
		// setCustomNameVisible(boolean).
		ArmorStand.class.getMethod(p.replaceFirst("^(has|is)", "set"), boolean.class).invoke(s, v);
	}

	private static double[] rad(EulerAngle e) {
		// The raw radians are returned so they can be compared with assertArrayEquals.
		return new double[] { e.getX(), e.getY(), e.getZ() };
	}

	@Test
	void aaOpensTheMenuForAnOperatorAndWithoutSpawnprotForAnyHolderOfAamenu() throws Exception {
		Host h = host();
		// A new Host starts the player as an operator, and the menu has 27 tiles.
		assertEquals(27, aa(h));
		h.run("deop");
		h.run("perm aamenu");
		assertEquals(27, aa(h));
	}

	@Test
	void aaIsRefusedWithoutAamenuAndWithSpawnprotWithinSpdistOfSpawn() throws Exception {
		// spawnprot turns the area check on, and spdist 16 sets the distance that the later goto
		// positions are tested against.
		Files.write(new File(dir, "config.yml").toPath(), "spawnprot: true\nspdist: 16\n".getBytes("UTF-8"));
		Host h = host();
		assertEquals(27, aa(h), "an operator is not held by spawnprot");
		h.run("deop");
		assertEquals(-1, aa(h));
		assertTrue(buf.toString().contains("You have no permission to perform this command!"));
		h.run("perm aamenu");
		// The positions 16.4 and 16.6 lie on either side of the spdist of 16. The first is refused
		// and the second opens the menu.
		h.run("goto 16.4 64 0");
		assertEquals(-1, aa(h));
		assertTrue(buf.toString().contains("You have no permission to use this command in this area!"));
		h.run("goto 16.6 64 0");
		assertEquals(27, aa(h));
	}

	@Test
	void tilesChangeOnlyTheStandsInTheirRangeAndSayWhenAStandIsAlreadySo() throws Exception {
		Object[][] rows = {
				// slot, permission, range, property, value before, line when done, line when already so
				{ 0, "aashowarms", 2.0, "hasArms", false, "You gave a nearby armor stand arms!", "allready arms!" },
				{ 1, "aabaseinv", 1.0, "hasBasePlate", true, "nearby armor stand invisible!", "allready invisible!" },
				{ 2, "aabaseinv", 1.0, "hasBasePlate", false, "You made the baseplate", "allready visible!" },
				{ 3, "aagravity", 0.5, "hasGravity", true, "not longer effected by gravity", "allready no gravity!" },
				{ 4, "aagravity", 0.5, "hasGravity", false, "are now affected by gravity!", "allready gravity!" },
				{ 5, "aavis", 0.5, "isVisible", true, "are now invisible!", "allready invisible!" },
				{ 6, "aavis", 4.0, "isVisible", false, "are now visible!", "allready visible!" },
				{ 7, "aasize", 0.5, "isSmall", false, "now a smaller version!", "allready small!" },
				{ 8, "aasize", 0.5, "isSmall", true, "have now normal size!", "allready normal size!" },
				{ 17, "aaname", 0.5, "isCustomNameVisible", true, "are now invisble!", "has no name to remove!" },
				{ 27, "aainvulnerable", 2.0, "isInvulnerable", false, "made nearby armor stands invulnerable",
						"allready invulnerable" } };
		// Each row gets a new Host, so stands and permissions from one row never carry over to the
		// next.
		for (Object[] r : rows) {
			buf.reset();
			int slot = (Integer) r[0];
			double range = (Double) r[2];
			String p = (String) r[3];
			boolean before = (Boolean) r[4];
			// The two stands sit just inside and just outside the tile's range. For a range of 2.0
			// they are placed at x 1.9 and 2.1.
			Host h = host("deop", "perm aamenu", "perm " + r[1], "/aa", "place " + (range - 0.1) + " 64 0",
					"place " + (range + 0.1) + " 64 0");
			set(h.stand(1), p, before);
			set(h.stand(2), p, before);
			buf.reset();
			// The click on the tile must itself be cancelled, so the tile item cannot be taken out
			// of the menu.
			assertTrue(h.click(h.player.getOpenInventory(), slot).isCancelled(), "slot " + slot);
			assertEquals(!before, get(h.stand(1), p), "slot " + slot + " within range");
			assertEquals(before, get(h.stand(2), p), "slot " + slot + " out of range");
			assertTrue(buf.toString().contains((String) r[5]), "slot " + slot + ": " + buf);
			// A second click on the same tile must give the already-so line and not repeat the
			// done line, while the stand keeps its flipped value.
			String again = out(h, "click " + slot);
			assertEquals(!before, get(h.stand(1), p), "slot " + slot + " again");
			assertTrue(again.contains((String) r[6]) && !again.contains((String) r[5]), "slot " + slot + ": " + again);
		}
	}

	@Test
	void rotateTilesTurnStandsWithinHalfABlock45DegreesOnTheBlockCentre() throws Exception {
		// Stand 1 is within half a block of the player, and stand 2 at x 0.6 is outside that
		// reach. Both start at yaw 10.
		Host h = host("deop", "perm aamenu", "perm aapose", "/aa", "place 0.3 64.4 -0.2 10", "place 0.6 64 0 10");
		assertTrue(out(h, "click 25").contains("rotated a nearby armor stand 45 degrees to the left!"));
		Location l = h.stand(1).getLocation();
		// Rotating left adds 45 degrees to the yaw, giving 10 + 45 = 55. The stand is also snapped
		// to its block centre: 0.3 becomes 0.5, -0.2 becomes -0.5, and y 64.4 becomes 64.
		assertArrayEquals(new double[] { 0.5, 64, -0.5, 55 }, new double[] { l.getX(), l.getY(), l.getZ(), l.getYaw() });
		h.run("place -0.2 64.3 0.4 0");
		h.run("click 26");
		// Two right clicks take yaw 0 to -90 and snap (-0.2, 64.3, 0.4) to (-0.5, 64, 0.5).
		assertTrue(out(h, "click 26").contains("rotated a nearby armor stand 45 degrees to the right!"));
		l = h.stand(3).getLocation();
		assertArrayEquals(new double[] { -0.5, 64, 0.5, -90 }, new double[] { l.getX(), l.getY(), l.getZ(), l.getYaw() });
		// Stand 1 was also in reach of both right clicks, so its yaw went 55 − 45 − 45 = -35.
		assertEquals(-35, h.stand(1).getLocation().getYaw());
		l = h.stand(2).getLocation();
		// Stand 2 was never in reach, so it keeps its x of 0.6 and its yaw of 10.
		assertArrayEquals(new double[] { 0.6, 10 }, new double[] { l.getX(), l.getYaw() });
	}

	@Test
	void giveArmorstandAddsOneAndDocumentationClosesTheMenuAndSendsTheLink() throws Exception {
		Host h = host("deop", "perm aamenu", "perm aagivearmorstand", "/aa");
		assertTrue(out(h, "click 28").contains("Added armor stand to your inventory!"));
		assertEquals(Material.ARMOR_STAND, h.player.getInventory().getItem(0).getType());
		// Slot 1 staying empty shows that the tile gave exactly one armor stand.
		assertNull(h.player.getInventory().getItem(1));
		assertTrue(out(h, "click 34").contains(">> Click here to open a link to the spigot website for a complete documentation"
				+ " of the plugin! [OPEN_URL https://www.spigotmc.org/resources/advanced-armor-stands.38513/]"));
		// The documentation tile sends the clickable link and also closes the menu.
		assertNull(h.player.getOpenInventory());
	}

	@Test
	void everyMenuClickAndAShiftClickBelowItAreCancelledWhilePlainClicksInTheOwnInventoryAreLeftAlone() throws Exception {
		Host h = host("/aa", "place 0.5 64 0.5");
		Inventory menu = h.player.getOpenInventory();
		// A copy of a menu tile is placed in the player's own inventory. This checks that a plain
		// click there is judged by the inventory clicked, not by the item.
		h.player.getInventory().setItem(0, menu.getItem(0));
		menu.setItem(21, new ItemStack(Material.ARMOR_STAND));
		// This snapshot of the stands is taken before the clicks, so the check at the end can show
		// that none of them changed anything.
		String stands = out(h, "stands");
		buf.reset();
		assertTrue(h.click(menu, 9).isCancelled());
		assertTrue(h.click(menu, 20).isCancelled(), "empty slot");
		assertTrue(h.click(menu, 21).isCancelled(), "unnamed item");
		assertFalse(h.click(h.player.getInventory(), 0).isCancelled());
		assertTrue(h.click(h.player.getInventory(), 0, true).isCancelled(), "shift-click into the menu");
		h.run("stands");
		// All the clicks together printed only one bass sound line, and the stands match the
		// snapshot.
		assertEquals("sound BLOCK_NOTE_BASS\n" + stands, buf.toString());
		h.player.closeInventory();
		// With no menu open, a shift-click in the player's own inventory is no longer cancelled.
		assertFalse(h.click(h.player.getInventory(), 0, true).isCancelled(), "no menu open");
	}

	@Test
	void actingTilesWithoutTheirPermissionOnlySayNoPermission() throws Exception {
		Host h = host("deop", "perm aamenu", "/aa", "place 0.5 64 0.5");
		String stands = out(h, "stands");
		buf.reset();
		// These slots include every tile that acts on stands or on the inventory, and all of them
		// are clicked without their permissions.
		int[] slots = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 17, 25, 26, 27, 28 };
		for (int slot : slots) {
			h.run("click " + slot);
		}
		// Splitting with limit -1 counts the refusal lines, and there must be exactly one per slot
		// clicked.
		assertEquals(slots.length, buf.toString().split("You have no permission to perform this command!", -1).length - 1);
		assertEquals(stands, out(h, "stands"));
		// Slot 28 would give an armor stand, so an empty first slot shows that it was refused too.
		assertNull(h.player.getInventory().getItem(0));
	}

	@Test
	void poseMenuArcherAndMenuhZombieSetTheRightArmOfStandsWithinTwoBlocksAndEveryClickInThemIsCancelled() throws Exception {
		// The stands at 1.9 and 2.1 lie on either side of the two-block range used by the pose
		// tiles.
		Host h = host("deop", "place 1.9 64 0", "place 2.1 64 0");
		eapluginmain.getInstance().showMenupose(h.player);
		double[] old = rad(h.stand(1).getRightArmPose());
		// The pose tiles need aashowarms, so without it the first click only refuses and the pose
		// stays as it was.
		assertTrue(out(h, "click 0").contains("You have no permission to perform this command!"));
		assertArrayEquals(old, rad(h.stand(1).getRightArmPose()));
		h.run("perm aashowarms");
		// The Archer pose in radians, from 240, 20 and 0 degrees. The 1e-9 tolerance absorbs the
		// floating-point error from the conversion.
		double[] archer = { Math.toRadians(240), Math.toRadians(20), 0 };
		h.run("click 0");
		assertArrayEquals(archer, rad(h.stand(1).getRightArmPose()), 1e-9);
		assertArrayEquals(old, rad(h.stand(2).getRightArmPose()));
		// Each listener alone, on its own menu: the first tile (Archer, Zombie) sets the pose, and a tile with no
		// branch of its own (Invis) and a shift-click below the menu are cancelled.
		Menupose pose = new Menupose(h.plugin);
		// Both pose menus are built over the same plugin and player, so the loop below can run
		// them one after the other.
		Menuh menuh = new Menuh(h.plugin);
		Runnable[] show = { () -> pose.showMenupose(h.player), () -> menuh.showMenuh(h.player) };
		List<Consumer<InventoryClickEvent>> handler = Arrays.asList(pose::onInventoryClick, menuh::onInventoryClick);
		for (int m = 0; m < 2; m++) {
			show[m].run();
			// The arm is reset to zero before each menu, so the check after the clicks proves that
			// this menu set the pose.
			h.stand(1).setRightArmPose(new EulerAngle(0, 0, 0));
			// The three clicks are: slot 0 (Archer or Zombie), slot 5 (a tile with no branch of
			// its own), and a shift-click in the player's own inventory.
			for (InventoryClickEvent click : new InventoryClickEvent[] {
					new InventoryClickEvent(h.player, h.player.getOpenInventory(), 0, false),
					new InventoryClickEvent(h.player, h.player.getOpenInventory(), 5, false),
					new InventoryClickEvent(h.player, h.player.getInventory(), 0, true) }) {
				// The listener is called directly, without going through Host.click, so only that
				// menu's handler runs.
				handler.get(m).accept(click);
				assertTrue(click.isCancelled(), "menu " + m);
			}
			assertArrayEquals(archer, rad(h.stand(1).getRightArmPose()), 1e-9, "menu " + m);
		}
	}
}
