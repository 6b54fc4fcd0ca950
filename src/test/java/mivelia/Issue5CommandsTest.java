/*
 * Checks the teleport, clone and player-head commands. A fresh host is made before each test, and
 * each test places its own stand. assertAt compares position and yaw exactly. assertHead checks
 * that a player inventory slot holds a head with the given owner and amount. Messages pile up in
 * buf, so later checks may match text printed earlier.
 */
package mivelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.standin.Host;
import org.bukkit.util.EulerAngle;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Issue5CommandsTest {
	@TempDir
	File dir;
	ByteArrayOutputStream buf = new ByteArrayOutputStream();
	Host h;

	@BeforeEach
	void start() throws Exception {
		h = new Host(dir, new PrintStream(buf, true));
	}

	private void assertAt(ArmorStand s, double x, double y, double z, float yaw) {
		Location l = s.getLocation();
		assertEquals(x, l.getX());
		assertEquals(y, l.getY());
		assertEquals(z, l.getZ());
		assertEquals(yaw, l.getYaw());
	}

	@Test
	void tpKeepsOrSetsYawAndChecksUseAndPermission() {
		h.run("place 0.5 64 0.5 90");
		// With three coordinates, the stand keeps the yaw of 90 it was placed with.
		h.run("/aatp 5.5 65 5.5");
		assertAt(h.stand(1), 5.5, 65, 5.5, 90);
		assertTrue(buf.toString().contains("§e[Advanced ArmorStands] Teleported a nearby armor stand to 5.5 65.0 5.5!"));
		// The player moves next to the stand's new spot, since the command acts on a nearby stand.
		h.run("goto 5 65 5");
		h.run("/aatp 8.5 64 0.5 180");
		assertAt(h.stand(1), 8.5, 64, 0.5, 180);
		h.run("/aatp 1 2");
		assertTrue(buf.toString().contains("§4[Advanced ArmorStands] The command was not used correct! Please use /aatp <x> <y> <z> or /aatp <x> <y> <z> <rotation>"));
		h.run("goto 8 64 0");
		h.run("deop");
		h.run("/aatp 0 64 0");
		assertAt(h.stand(1), 8.5, 64, 0.5, 180);
		assertTrue(buf.toString().contains("§c[Advanced Armorstands] You have no permission to perform this command!"));
	}

	@Test
	void cloneCopiesSettingsAndEquipmentOnlyInCreative() {
		h.run("place 0.5 64 0.5 45");
		ArmorStand s = h.stand(1);
		s.setArms(true);
		s.setSmall(true);
		s.setGravity(false);
		s.setBasePlate(false);
		s.setHeadPose(new EulerAngle(1, 0.5, 0));
		s.setVisible(false);
		h.run("equip 1 helmet GOLD_HELMET");
		// Only the clone made in creative mode carries the gold helmet, as the null helmet on
		// stand 2 shows. Both clones copy the flags, the yaw of 45 and the head pose.
		h.run("/aaclone 3 64 3");
		h.run("gamemode creative");
		h.run("/aaclone 3 64 -3");
		assertAt(h.stand(2), 3, 64, 3, 45);
		assertAt(h.stand(3), 3, 64, -3, 45);
		for (int n = 2; n <= 3; n++) {
			ArmorStand c = h.stand(n);
			// Clones must be visible even though the source was hidden, so visibility is not
			// carried over.
			assertTrue(c.hasArms() && c.isSmall() && c.isVisible());
			assertFalse(c.hasGravity() || c.hasBasePlate());
			assertEquals(1, c.getHeadPose().getX());
			assertEquals(0.5, c.getHeadPose().getY());
		}
		assertNull(h.stand(2).getHelmet());
		assertEquals(Material.GOLD_HELMET, h.stand(3).getHelmet().getType());
		assertTrue(buf.toString().contains("§e[Advanced ArmorStands] Cloned a nearby armor stand to 3.0 64.0 -3.0!"));
		h.run("/aaclone 1 2");
		assertTrue(buf.toString().contains("§4[Advanced ArmorStands] The command was not used correct! Please use /aaclone <x> <y> <z>"));
	}

	private void assertHead(int slot, String owner, int amount) {
		ItemStack head = h.player.getInventory().getItem(slot);
		assertEquals(Material.SKULL_ITEM, head.getType());
		assertEquals(amount, head.getAmount());
		// Every head the command gives must have durability 3.
		assertEquals(3, head.getDurability());
		assertEquals(owner, ((SkullMeta) head.getItemMeta()).getOwner());
	}

	@Test
	void headsAreGivenAndMobHeadsFollowTheSetting() {
		h.run("/aagiveplayerhead Notch 2");
		h.run("/aagiveplayerhead MHF_Creeper");
		assertHead(0, "Notch", 2);
		assertHead(1, "MHF_Creeper", 1);
		assertTrue(buf.toString().contains("§e[Advanced ArmorStands] You got 2 head(s) of Notch!"));
		h.run("/aadisablemobheads");
		// The lower-case prefix is refused too, so the mob-head check ignores case. Slot 2 stays
		// empty, and the next head lands there.
		h.run("/aagiveplayerhead mhf_Creeper");
		assertNull(h.player.getInventory().getItem(2));
		assertTrue(buf.toString().contains("§4[Advanced ArmorStands] Mob heads like MHF_Creeper are disabled on this server!"));
		h.run("/aagiveplayerhead Steve");
		assertHead(2, "Steve", 1);
		h.run("/aaenablemobheads");
		h.run("/aagiveplayerhead MHF_Pig");
		assertHead(3, "MHF_Pig", 1);
		// No arguments and three arguments each give the usage once, 2 in all, and neither adds an
		// item to slot 4.
		h.run("/aagiveplayerhead");
		h.run("/aagiveplayerhead Notch 1 2");
		assertNull(h.player.getInventory().getItem(4));
		String usage = "§4[Advanced ArmorStands] The command was not used correct! Please use /aagiveplayerhead <name> <amount>";
		assertEquals(2, buf.toString().split(Pattern.quote(usage), -1).length - 1);
	}
}
