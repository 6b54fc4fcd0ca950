/*
 * Gives the player heads with their owner set to a typed name, one head by default or a typed
 * amount. The checks run in this order: the sender must be a player, must hold aaplayerhead, and
 * must give one or two arguments. Then a name starting with MHF_ is refused unless allowmobheads
 * in the main plugin's config is true. The config is read again on every call, so a change to
 * allowmobheads takes effect on the next command.
 */
package mivelia;

import com.leo.eaplugin.eapluginmain;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Handles /aagiveplayerhead <name> [amount]: gives the player heads of the named player. Mob heads
 * (MHF_...) are refused while the config's allowmobheads is false.
 */
public class Cmd_eaplayerheadcmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("aaplayerhead")) {
				// One argument gives a single head. Two arguments take the second as the amount,
				// so "<name> 5" gives five.
				if (args.length == 1 || args.length == 2) {
					String name = args[0];
					int amount = 1;
					if (args.length == 2) {
						// parseInt throws NumberFormatException on a non-integer amount, so
						// nothing is given and no reply is sent.
						amount = Integer.parseInt(args[1]);
					}
					// Upper-casing makes the prefix test ignore case, so "mhf_creeper" is refused
					// just like "MHF_Creeper".
					if (name.toUpperCase().startsWith("MHF_") && !eapluginmain.getInstance().getConfig().getBoolean("allowmobheads")) {
						p.sendMessage("§4[Advanced ArmorStands] Mob heads like MHF_Creeper are disabled on this server!");
						// The early return happens before any item is built, so a refused request
						// leaves the inventory untouched.
						return true;
					}
					// Damage value 3 is the player head; the owner picks the skin.
					ItemStack head = new ItemStack(Material.SKULL_ITEM, amount, (short) 3);
					// The meta is a copy of the item's meta, so the owner only takes effect once
					// setItemMeta writes it back.
					SkullMeta meta = (SkullMeta) head.getItemMeta();
					meta.setOwner(name);
					head.setItemMeta(meta);
					p.getInventory().addItem(head);
					p.sendMessage("§e[Advanced ArmorStands] You got " + amount + " head(s) of " + name + "!");
				} else {
					p.sendMessage("§4[Advanced ArmorStands] The command was not used correct! Please use /aagiveplayerhead <name> <amount>");
				}
			} else {
				p.sendMessage(ChatColor.RED + "[Advanced Armorstands] You have no permission to perform this command!");
			}
		}
		// Returning true on every path stops the server from printing the usage text.
		return true;
	}

}
