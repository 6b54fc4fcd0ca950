/*
 * Checks the six pose commands, the aabp alias and aashowpose against two stands placed within a
 * block of the player. Degrees typed into a command must come back from the stands as radians.
 * aashowpose must print them as whole degrees. h.stop is called after each test.
 */
package mivelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.bukkit.entity.ArmorStand;
import org.bukkit.standin.Host;
import org.bukkit.util.EulerAngle;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Issue4PoseCommandsTest {

	@TempDir
	File dir;
	ByteArrayOutputStream buf = new ByteArrayOutputStream();
	Host h;

	@BeforeEach
	void start() throws Exception {
		h = new Host(dir, new PrintStream(buf, true));
		h.run("place 0.5 64 0.5");
		h.run("place 0 64 -1");
	}

	@AfterEach
	void stop() {
		h.stop();
	}

	/**
	 * Compares in radians with a tolerance of 1e-9, since converting degrees to radians is not
	 * exact in floating point.
	 */
	static void assertPose(double x, double y, double z, EulerAngle a) {
		assertEquals(Math.toRadians(x), a.getX(), 1e-9);
		assertEquals(Math.toRadians(y), a.getY(), 1e-9);
		assertEquals(Math.toRadians(z), a.getZ(), 1e-9);
	}

	@Test
	void eachPoseCommandSetsItsPartOnBothStandsInRadians() {
		String[] parts = {"head", "body", "rightarm", "leftarm", "rightleg", "leftleg"};
		List<Function<ArmorStand, EulerAngle>> poses = Arrays.asList(ArmorStand::getHeadPose, ArmorStand::getBodyPose,
				ArmorStand::getRightArmPose, ArmorStand::getLeftArmPose, ArmorStand::getRightLegPose, ArmorStand::getLeftLegPose);
		for (int i = 0; i < 6; i++) {
			// Part i gets 10i+1, 10i+2 and -(10i+3), so every value is distinct; for example, the
			// right leg (i = 4) gets 41 42 -43.
			h.run("/aa" + parts[i] + "pose " + (10 * i + 1) + " " + (10 * i + 2) + " -" + (10 * i + 3));
		}
		for (int n = 1; n <= 2; n++) {
			for (int i = 0; i < 6; i++) {
				assertPose(10 * i + 1, 10 * i + 2, -(10 * i + 3), poses.get(i).apply(h.stand(n)));
			}
		}
		assertTrue(buf.toString().contains("§e[Advanced ArmorStands] Set the right leg pose of all armor stands in 1 block range to 41.0 42.0 -43.0!"));

		// 350 must be stored as given rather than wrapped to -10, and the fraction in 15.5 must
		// survive.
		h.run("/aabp 5 15.5 350");
		assertPose(5, 15.5, 350, h.stand(1).getBodyPose());
		assertPose(5, 15.5, 350, h.stand(2).getBodyPose());
	}

	@Test
	void showPosePrintsEveryPartInWholeDegreesForEachStand() {
		h.run("/aaheadpose 90 45 0");
		// 7.6 must print as 8 and 350 as 350, so the display rounds and does not wrap.
		h.run("/aaleftlegpose 350 -20 7.6");
		buf.reset();
		h.run("/aashowpose");
		String out = buf.toString();
		assertEquals(2, out.split("§e\\[Advanced ArmorStands\\] Head: 90 45 0", -1).length - 1, out);
		assertEquals(2, out.split("§e\\[Advanced ArmorStands\\] Left leg: 350 -20 8", -1).length - 1, out);
		for (String part : new String[] {"Body", "Right arm", "Left arm", "Right leg"}) {
			assertEquals(2, out.split("] " + part + ": ", -1).length - 1, out);
		}
	}

	@Test
	void wrongUseAndNoPermissionLeaveTheHeadAlone() {
		// Two numbers instead of three must give the usage and leave the head at its default of 0
		// 0 0.
		h.run("/aaheadpose 10 20");
		assertTrue(buf.toString().contains("§4[Advanced ArmorStands] The command was not used correct! Please use /aaheadpose <x> <y> <z>"));
		assertPose(0, 0, 0, h.stand(1).getHeadPose());

		h.run("deop");
		h.run("/aaheadpose 1 2 3");
		h.run("/aashowpose");
		String out = buf.toString();
		// After deop, both the pose line and the showpose line are refused, hence two refusals and
		// no Head line.
		assertEquals(2, out.split("§c\\[Advanced Armorstands\\] You have no permission to perform this command!", -1).length - 1, out);
		assertFalse(out.contains("Head: "), out);
		assertPose(0, 0, 0, h.stand(1).getHeadPose());
		assertPose(0, 0, 0, h.stand(2).getHeadPose());
	}
}
