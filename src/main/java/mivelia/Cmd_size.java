/*
 * Switches every armor stand near the sending player between normal and small size. The sender
 * must be a player holding the aavsize permission and must give exactly two arguments: a mode
 * word, matched ignoring case, and a number used as the search range around them. Each wrong input
 * gets a chat message, and the method still returns true.
 */
package mivelia;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Cmd_size implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission("aavsize")){
				if (args.length == 2) {
					// Parsed before the mode is checked, so a non-numeric range gets the usage message
					// even for an unknown mode.
					Float f;
					try {
						f = Float.parseFloat(args[1]);
					} catch (NumberFormatException e) {
						p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aasize <normal/small> <range>");
						return true;
					}
					if (args[0].equalsIgnoreCase("normal")) {
						// getNearbyEntities searches a box, not a sphere: a range of 5 reaches 5
						// blocks each way on all three axes, so a stand 5 blocks off on both x and
						// z (about 7.07 blocks away) is still resized.
						for (final Entity entity : p.getNearbyEntities(f, f, f)) {
							if (entity instanceof ArmorStand) {
								final ArmorStand armorstand = (ArmorStand) entity;
								if (armorstand.isSmall()) {
									armorstand.setSmall(false);
								}
							}
						}
						// The range prints as a float, so an input of 5 shows as "5.0".
						p.sendMessage("§e[Advanced ArmorStands] Made all armor stands in " + f + " blocks range normal size!");
					}
					if (args[0].equalsIgnoreCase("small")) {
						for (final Entity entity : p.getNearbyEntities(f, f, f)) {
							if (entity instanceof ArmorStand) {
								final ArmorStand armorstand = (ArmorStand) entity;
								if (!armorstand.isSmall()) {
									armorstand.setSmall(true);
								}
							}
						}
						p.sendMessage("§e[Advanced ArmorStands] Made all armor stands in " + f + " blocks range small!");
					}
					// The empty branch leaves the else to send the usage text only when the mode
					// matched neither word.
					if (args[0].equalsIgnoreCase("normal") || args[0].equalsIgnoreCase("small")) {
					} else {
						p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aasize <normal/small> <range>");
					}
				} else {
					p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aasize <normal/small> <range>");
				}
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}	
		}
		// Returning true on every path stops Bukkit from printing the command's registered usage
		// line.
		return true;
	}

}
