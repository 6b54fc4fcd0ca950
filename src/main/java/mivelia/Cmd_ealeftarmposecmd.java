/*
 * Sets the left arm pose of nearby armor stands from three degree arguments. The checks run in
 * this order: the sender must be a player, must hold aapose, and must give exactly three
 * arguments. One EulerAngle is built once and applied to every stand in the 1-block box. The
 * confirmation is sent even when no stand was found.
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
 * Handles /aaleftarmpose <x> <y> <z>: sets the left arm pose of every armor stand within 1 block
 * of the player, the three numbers being degrees.
 */
public class Cmd_ealeftarmposecmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("aapose")) {
				if (args.length == 3) {
					// parseFloat throws NumberFormatException on a non-number, so no pose changes
					// and no reply is sent.
					Float x = Float.parseFloat(args[0]);
					Float y = Float.parseFloat(args[1]);
					Float z = Float.parseFloat(args[2]);
					// The degrees are converted to radians for EulerAngle. For example, 45 becomes
					// about 0.7854.
					EulerAngle ea = new EulerAngle(Math.toRadians(x), Math.toRadians(y), Math.toRadians(z));
					// The box reaches 1 block from the player on each axis, and every stand in it
					// is changed.
					for (Entity entity : p.getNearbyEntities(1, 1, 1)) {
						if (entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand) entity;
							armorstand.setLeftArmPose(ea);
						}
					}
					p.sendMessage("§e[Advanced ArmorStands] Set the left arm pose of all armor stands in 1 block range to " + x + " " + y + " " + z + "!");
				} else {
					p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aaleftarmpose <x> <y> <z>");
				}
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		// Returning true on every path stops the server from printing the usage text.
		return true;
	}

}
