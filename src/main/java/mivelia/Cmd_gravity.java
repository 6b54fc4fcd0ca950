/*
 * Turns gravity on or off for every armor stand in a box whose half-size on each axis is the typed
 * range. The checks run in this order: the sender must be a player, must hold aagravity, must give
 * exactly two arguments, and the range must parse as a float. Only then is on or off matched. A
 * bad range or an unknown mode gets the same usage message, and no stand is changed.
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
 * Handles /aagravity <on/off> <range>: gives or takes gravity from every armor stand within range
 * of the player.
 */
public class Cmd_gravity implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("aagravity")) {
				// Both arguments are required. A single argument such as "on" gets the usage
				// message.
				if (args.length == 2) {
					Float f;
					try {
						// Unlike the pose commands, a bad number is caught here, so "/aagravity on
						// far" gets the usage message instead of an exception.
						f = Float.parseFloat(args[1]);
					} catch (NumberFormatException e) {
						p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aagravity <on/off> <range>");
						return true;
					}
					// The mode is matched without regard to case, so "On" and "OFF" are accepted.
					if (args[0].equalsIgnoreCase("on")) {
						// f is used as the box's half-size on each axis, so a range of 2.5 reaches
						// 2.5 blocks from the player in every direction.
						for (Entity entity : p.getNearbyEntities(f, f, f)) {
							if (entity instanceof ArmorStand) {
								ArmorStand armorstand = (ArmorStand) entity;
								// Only stands that lack gravity are changed. Stands that already
								// have it are skipped, and the message does not count them.
								if (!armorstand.hasGravity()) {
									armorstand.setGravity(true);
								}
							}
						}
						p.sendMessage("§e[Advanced ArmorStands] Gave all armor stands in " + f + " blocks range gravity!");
					} else if (args[0].equalsIgnoreCase("off")) {
						for (Entity entity : p.getNearbyEntities(f, f, f)) {
							if (entity instanceof ArmorStand) {
								ArmorStand armorstand = (ArmorStand) entity;
								// Likewise, only stands that currently have gravity are switched
								// off.
								if (armorstand.hasGravity()) {
									armorstand.setGravity(false);
								}
							}
						}
						p.sendMessage("§e[Advanced ArmorStands] Removed gravity from all armor stands in " + f + " blocks range!");
					} else {
						p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aagravity <on/off> <range>");
					}
				} else {
					p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aagravity <on/off> <range>");
				}
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		// Returning true on every path stops the server from printing the usage text.
		return true;
	}

}
