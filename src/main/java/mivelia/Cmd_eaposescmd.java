/*
 * Reports the current pose of each armor stand in the 1-block box around the player, one chat line
 * per body part. Each stand gives six lines. Only the aapose permission is checked, and any
 * arguments are ignored. When no stand is in range, nothing is sent.
 */
package mivelia;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;

/**
 * Handles /aashowpose: for every armor stand within 1 block of the player, prints the angles of
 * each body part in whole degrees.
 */
public class Cmd_eaposescmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("aapose")) {
				// Each stand found adds its own block of six lines, so two stands in range give
				// twelve lines.
				for (Entity entity : p.getNearbyEntities(1, 1, 1)) {
					if (entity instanceof ArmorStand) {
						ArmorStand armorstand = (ArmorStand) entity;
						// parts and poses are parallel arrays, so index i names the pose at the
						// same index. Reordering one array without the other would mislabel the
						// lines.
						String[] parts = {"Head", "Body", "Right arm", "Left arm", "Right leg", "Left leg"};
						EulerAngle[] poses = {armorstand.getHeadPose(), armorstand.getBodyPose(), armorstand.getRightArmPose(),
								armorstand.getLeftArmPose(), armorstand.getRightLegPose(), armorstand.getLeftLegPose()};
						for (int i = 0; i < parts.length; i++) {
							// Radians are turned back into degrees and rounded. For example,
							// 1.5708 rad gives 90.0002 degrees and is shown as 90.
							p.sendMessage("§e[Advanced ArmorStands] " + parts[i] + ": "
									+ Math.round(Math.toDegrees(poses[i].getX())) + " "
									+ Math.round(Math.toDegrees(poses[i].getY())) + " "
									+ Math.round(Math.toDegrees(poses[i].getZ())));
						}
					}
				}
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		// Returning true on every path stops the server from printing the usage text.
		return true;
	}

}
