/*
 * Handles /aaname <text>, which joins all arguments into one colour-coded name and shows it above
 * each armor stand within one block of a player who holds the aaname permission. When spawnprot is
 * on, non-ops standing within spdist blocks of the world spawn are refused.
 */
package mivelia;

import com.leo.eaplugin.eapluginmain;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Cmd_eacustomnamecmd implements CommandExecutor{
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if((sender instanceof Player)) {
	        Player p = (Player) sender;
	        if (p.hasPermission("aaname")) {
	        	// The arguments are joined with single spaces, and '&' codes are turned into chat
	        	// colour codes. For example, /aaname &aBob the Stand gives
	        	// ["&aBob","the","Stand"], which becomes "&aBob the Stand" and then a green "Bob
	        	// the Stand". No arguments at all give an empty name.
	        	String customname = ChatColor.translateAlternateColorCodes('&', String.join(" ", args));
	        	// Half-extents of 1, so only stands in a 2-block cube centred on the player are
	        	// renamed.
	        	for (Entity entity : p.getNearbyEntities(1, 1, 1)) {

					if (entity instanceof ArmorStand) {
						ArmorStand armorstand = (ArmorStand) entity;
						// The spawn check runs once for each stand found, so a player inside the
						// protected area gets the refusal once per nearby stand.
						if (eapluginmain.getInstance().getConfig().getBoolean("spawnprot") == true) {
			        		if (p.isOp() == true) {
			        			armorstand.setCustomName(customname);
								armorstand.setCustomNameVisible(true);
			        		}
			        		else {
			        			int spawndistance = eapluginmain.getInstance().getConfig().getInt("spdist");
			        			Location spawn = p.getWorld().getSpawnLocation();
			        			Location playerlocation = p.getLocation();
			        			double distancefromspawn = spawn.distance(playerlocation);
			        			// Rounded to the nearest whole number, halves to even. With spdist
			        			// 5, a distance of 5.4 becomes 5 and is refused, while 5.6 becomes
			        			// 6 and is allowed.
			        			double roundeddistance = Math.rint(distancefromspawn);
			        			if (roundeddistance <= spawndistance) {
			        				p.sendMessage("§4[AdvancedArmorStands] You have no permission to use this command in this area! If you belive this is an error please contact a server admin!");
			        			}
			        			else{
			        				armorstand.setCustomName(customname);
									armorstand.setCustomNameVisible(true);
			        			}
			        		}
			        	}
			        	else{
			        	armorstand.setCustomName(customname);
						armorstand.setCustomNameVisible(true);
			        	}
						
					}
				}
				// Sent after the loop whether or not any stand was renamed or the spawn check
				// refused.
				TextComponent message = new TextComponent(
						"[Advanced Armorstands] You gave a nearby armorstand a custom name!");
				message.setColor(ChatColor.YELLOW);
				p.spigot().sendMessage(message);
	        }else {
	            p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
	        }
	        
	    }
		return true;
	}

}
