/*
 * Shows or hides every armor stand near the sending player, mirroring the size command with the
 * modes on and off. Only a player holding the aavis permission can use it, with exactly two
 * arguments: the mode, matched ignoring case, and a numeric range. Bad input is answered in chat,
 * and the method always returns true.
 */
package mivelia;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Cmd_visibility implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		// Console and other non-player senders are ignored without a message.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("aavis")){
			if (args.length == 2) {
				// A range that is not a number gets the usage message; a range of 0 matches only
				// stands touching the player's box.
				Float f;
				try {
					f = Float.parseFloat(args[1]);
				} catch (NumberFormatException e) {
					p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aavisibility <on/off> <range>");
					return true;
				}
				if (args[0].equalsIgnoreCase("on")) {
					// The range is a half-width on each axis of a box around the player, so a
					// range of 3 covers a 6 by 6 by 6 block region, corners included.
					for (final Entity entity : p.getNearbyEntities(f, f, f)) {
						if (entity instanceof ArmorStand) {
							final ArmorStand armorstand = (ArmorStand) entity;
							// Only stands whose state differs are written; already-visible ones
							// are left alone.
							if (!armorstand.isVisible()) {
								armorstand.setVisible(true);
							}
						}
					}
					p.sendMessage("§e[Advanced ArmorStands] Made all armor stands in " + f + " blocks range visible!");
				}
				if (args[0].equalsIgnoreCase("off")) {
					for (final Entity entity : p.getNearbyEntities(f, f, f)) {
						if (entity instanceof ArmorStand) {
							final ArmorStand armorstand = (ArmorStand) entity;
							if (armorstand.isVisible()) {
								armorstand.setVisible(false);
							}
						}
					}
					p.sendMessage("§e[Advanced ArmorStands] Made all armor stands in " + f + " blocks range invisible!");
				}
				// The mode words differ, so at most one branch above ran; this empty test only
				// sends usage when neither did.
				if (args[0].equalsIgnoreCase("on") || args[0].equalsIgnoreCase("off")) {
				} else {
					p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aavisibility <on/off> <range>");
				}
			} else {
				p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aavisibility <on/off> <range>");
			}
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
			
		}
		// Always true, so Bukkit never adds its own usage text after the messages above.
		return true;
	}

}
