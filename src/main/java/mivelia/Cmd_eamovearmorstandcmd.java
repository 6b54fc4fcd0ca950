package mivelia;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Handles /aatp <x> <y> <z> [rotation]: teleports the first armor stand within 1 block of the
 * player to the given coordinates, turning it to the rotation when one is given.
 */
public class Cmd_eamovearmorstandcmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("aatp")) {
				// With three arguments the stand keeps its yaw; a fourth sets the yaw in degrees.
				// Any other count gets the usage line.
				if (args.length == 3 || args.length == 4) {
					float x = Float.parseFloat(args[0]);
					float y = Float.parseFloat(args[1]);
					float z = Float.parseFloat(args[2]);
					for (Entity entity : p.getNearbyEntities(1, 1, 1)) {
						if (entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand) entity;
							// Without a rotation the stand keeps the yaw it had.
							Location target = new Location(p.getWorld(), x, y, z);
							target.setYaw(armorstand.getLocation().getYaw());
							if (args.length == 4) {
								// The rotation replaces the yaw rather than adding to it: 90 faces
								// the stand to yaw 90 whatever it faced before.
								target.setYaw(Float.parseFloat(args[3]));
							}
							// The target is in the player's world with pitch 0, whichever world
							// and pitch the stand had.
							armorstand.teleport(target);
							p.sendMessage("§e[Advanced ArmorStands] Teleported a nearby armor stand to " + x + " " + y + " " + z + "!");
							// Only the first stand found is moved. With none within 1 block
							// nothing happens and nothing is said.
							break;
						}
					}
				} else {
					p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aatp <x> <y> <z> or /aatp <x> <y> <z> <rotation>");
				}
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		return true;
	}

}
