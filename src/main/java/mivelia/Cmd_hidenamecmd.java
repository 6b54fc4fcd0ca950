/*
 * Hides the custom name of each armor stand in a box reaching 1 block from the player on every
 * axis. It takes no arguments and checks only the aaname permission. The confirmation is sent even
 * when no stand is near.
 */
package mivelia;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Handles /aahidenames: hides the custom name of every armor stand within 1 block of the player;
 * the name itself is kept.
 */
public class Cmd_hidenamecmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			// This command shares the aaname permission rather than having a permission of its
			// own.
			if (p.hasPermission("aaname")) {
				for (Entity entity : p.getNearbyEntities(1, 1, 1)) {
					if (entity instanceof ArmorStand) {
						ArmorStand armorstand = (ArmorStand) entity;
						// Only the name tag's visibility changes. The custom name stays on the
						// stand, so making it visible again shows the same text.
						armorstand.setCustomNameVisible(false);
					}
				}
				p.sendMessage("§e[Advanced ArmorStands] The names of all armor stands in 1 block range are now hidden!");
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		// Returning true on every path stops the server from printing the usage text.
		return true;
	}

}
