/*
 * Handles /aabase <show/hide> <range>, adding or removing the base plate of every armor stand near
 * a player who holds the aabaseinv permission.
 */
package mivelia;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Cmd_baseplate implements CommandExecutor{
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if((sender instanceof Player)) {
	        Player p = (Player) sender;
	        if (p.hasPermission("aabaseinv")) {
				Float f;
				// Exactly two arguments are needed, and the range is parsed first, so a
				// non-numeric range gives the usage message before the verb is looked at.
				if (args.length == 2) {
					try {
						f = Float.parseFloat(args[1]);
					} catch (NumberFormatException e) {
						p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aabase <show/hide> <range>");
						return true;
					}
				}
				else{
					p.sendMessage(
							"§4[Advanced ArmorStands] The command was not used correct! Please use /aabase <show/hide> <range>");
	                return true;
				}
				
				
				
				if (args[0].equalsIgnoreCase("show")) {
					for (Entity entity : p.getNearbyEntities(f, f, f)) {

						if (entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand) entity;
							// Only stands without a base plate are changed here, and the hide
							// branch likewise touches only stands that have one.
							if (armorstand.hasBasePlate() != true) {
							armorstand.setBasePlate(true);
							}
						}
					}
					p.sendMessage("§e[Advanced ArmorStands] Gave all armor stands in " + f
							+ " blocks range baseplates!");
				}
									
				if (args[0].equalsIgnoreCase("hide")) {
			        	// The range is a half-extent on each axis, so /aabase hide 2.5 clears base
			        	// plates in a 5-block cube around the player; the message below is sent
			        	// even if nothing changed.
			        	for (Entity entity : p.getNearbyEntities(f, f, f)) {
							
							if (entity instanceof ArmorStand) {
								ArmorStand armorstand = (ArmorStand) entity;
								if (armorstand.hasBasePlate()) {
									armorstand.setBasePlate(false);
								}
							}
						}
						p.sendMessage("§e[Advanced ArmorStands] Removed baseplates from all armor stands in " + f
								+ " blocks range!");
					}

				// An unknown verb skips both branches above, since they are separate ifs, and gets
				// the usage message here.
				if (!args[0].equalsIgnoreCase("show") && !args[0].equalsIgnoreCase("hide")) {
					p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aabase <show/hide> <range>");
	                return true;
				}

	            
	        }else {
	            p.sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
	        }
	        
	    }
		// Always true, so Bukkit adds no usage text.
		return true;
	}
}
