/*
 * Copies one nearby armor stand to typed coordinates. It spawns a new stand in the player's world
 * and copies its flags and all six part poses from the original. The four armour slots and the
 * hand item are copied only when the player is in creative mode. If there is no stand in the
 * 1-block box, the player gets no message at all.
 */
package mivelia;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Handles /aaclone <x> <y> <z>: spawns a copy of the first armor stand within 1 block of the
 * player at the given coordinates. Names and visibility are not copied; equipment only in creative.
 */
public class Cmd_eaclonearmorstandcmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("aaclone")) {
				if (args.length == 3) {
					// A non-numeric coordinate makes parseFloat throw NumberFormatException before
					// anything is spawned.
					float x = Float.parseFloat(args[0]);
					float y = Float.parseFloat(args[1]);
					float z = Float.parseFloat(args[2]);
					// Only the first ArmorStand in the list is used. The break below stops the
					// loop, so several stands in range still give a single copy.
					for (Entity entity : p.getNearbyEntities(1, 1, 1)) {
						if (entity instanceof ArmorStand) {
							ArmorStand original = (ArmorStand) entity;
							// The target is always in the player's current world, whatever world
							// the original is in. Its pitch keeps the Location default of 0.
							Location target = new Location(p.getWorld(), x, y, z);
							// The yaw is set before spawning so the copy starts out facing the way
							// the original faces. Only the position comes from the arguments.
							target.setYaw(original.getLocation().getYaw());
							ArmorStand copy = p.getWorld().spawn(target, ArmorStand.class);
							copy.setArms(original.hasArms());
							copy.setBasePlate(original.hasBasePlate());
							copy.setGravity(original.hasGravity());
							copy.setSmall(original.isSmall());
							copy.setHeadPose(original.getHeadPose());
							copy.setBodyPose(original.getBodyPose());
							copy.setRightArmPose(original.getRightArmPose());
							copy.setLeftArmPose(original.getLeftArmPose());
							copy.setRightLegPose(original.getRightLegPose());
							copy.setLeftLegPose(original.getLeftLegPose());
							// The game mode is checked on each call. A player in survival mode
							// gets a bare copy with the same flags and poses.
							if (p.getGameMode() == GameMode.CREATIVE) {
								copy.setHelmet(original.getHelmet());
								copy.setChestplate(original.getChestplate());
								copy.setLeggings(original.getLeggings());
								copy.setBoots(original.getBoots());
								copy.setItemInHand(original.getItemInHand());
							}
							p.sendMessage("§e[Advanced ArmorStands] Cloned a nearby armor stand to " + x + " " + y + " " + z + "!");
							// This break ensures that a single command makes at most one copy.
							break;
						}
					}
				} else {
					p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aaclone <x> <y> <z>");
				}
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		return true;
	}

}
