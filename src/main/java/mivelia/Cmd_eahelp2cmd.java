/*
 * Prints the first page of command help to a player as a stack of chat lines built from
 * TextComponent objects: a banner, a title, one line per command, a clickable line pointing to the
 * online documentation and a closing banner. Each command line is a yellow component with a white
 * description attached through addExtra. Each line goes out in its own sendMessage call, so the
 * order of the calls is the order shown in chat. Other senders get nothing back.
 */
package mivelia;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_eahelp2cmd implements CommandExecutor{
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		// Only players are answered; any other sender falls through to return true with no output.
		if((sender instanceof Player)) {
	        Player p = (Player) sender;
	        TextComponent message = new TextComponent(
					"===================================");
			message.setColor(ChatColor.YELLOW);
			p.spigot().sendMessage(message);
			TextComponent message1 = new TextComponent(
					"Advanced Armorstands (Commands Page 1)");
			message1.setColor(ChatColor.YELLOW);
			p.spigot().sendMessage(message1);
			// A component that holds a single space acts as a blank separator line.
			TextComponent message2 = new TextComponent(" ");
			p.spigot().sendMessage(message2);
			TextComponent message32 = new TextComponent("/aa");
			message32.setColor(ChatColor.YELLOW);
			TextComponent message32b = new TextComponent(
					" Shows menu with clickable buttons");
			// The description gets its own white colour, because an extra added with addExtra
			// would otherwise take on the parent's yellow.
			message32b.setColor(ChatColor.WHITE);
			message32.addExtra(message32b);
			p.spigot().sendMessage(message32);
			TextComponent message22 = new TextComponent("/aaname <text>");
			message22.setColor(ChatColor.YELLOW);
			TextComponent message22b = new TextComponent(
					" Gives all armorstands in 1 block range a colorable custom name");
			message22b.setColor(ChatColor.WHITE);
			message22.addExtra(message22b);
			p.spigot().sendMessage(message22);
			TextComponent message30 = new TextComponent(
					"/aanamecolors");
			message30.setColor(ChatColor.YELLOW);
			TextComponent message30b = new TextComponent(
					" Shows available colors for custom names");
			message30b.setColor(ChatColor.WHITE);
			message30.addExtra(message30b);
			p.spigot().sendMessage(message30);
			TextComponent message31 = new TextComponent(
					"/aagiveplayerhead <name>");
			message31.setColor(ChatColor.YELLOW);
			TextComponent message31b = new TextComponent(
					" Gives you the head of the player that name you type in. Includes MHF heads. Wrong names will give you the standart Steve head.");
			message31b.setColor(ChatColor.WHITE);
			message31.addExtra(message31b);
			p.spigot().sendMessage(message31);
			TextComponent message33 = new TextComponent(
					"/aashowpose");
			message33.setColor(ChatColor.YELLOW);
			TextComponent message33b = new TextComponent(
					" Shows the angles of all body parts.");
			message33b.setColor(ChatColor.WHITE);
			message33.addExtra(message33b);
			p.spigot().sendMessage(message33);
			TextComponent message34 = new TextComponent(
					"/aaride");
			message34.setColor(ChatColor.YELLOW);
			TextComponent message34b = new TextComponent(
					" Allows you to sit on a nearby aromorstand. Sneak to dismount.");
			message34b.setColor(ChatColor.WHITE);
			message34.addExtra(message34b);
			p.spigot().sendMessage(message34);
			TextComponent message35 = new TextComponent(
					"/aapickup");
			message35.setColor(ChatColor.YELLOW);
			TextComponent message35b = new TextComponent(
					" Allows you to pick up a nearby aromorstand.");
			message35b.setColor(ChatColor.WHITE);
			message35.addExtra(message35b);
			p.spigot().sendMessage(message35);

			TextComponent message15 = new TextComponent(" ");
			p.spigot().sendMessage(message15);
			TextComponent message10 = new TextComponent(
					">> Click here to open a link to the spigot website for a complete documentation!");

			message10.setColor(ChatColor.GOLD);
			// OPEN_URL makes the client offer to open the page when this line is clicked; the chat
			// text itself shows no address.
			message10.setClickEvent(
					new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/advanced-armor-stands.38513/"));

			p.spigot().sendMessage(message10);
			TextComponent message12 = new TextComponent(" ");
			p.spigot().sendMessage(message12);
			TextComponent message14 = new TextComponent(
					"Use /aa to open the menu or /aahelp to see all commands");
			// No colour is set, so this line appears in the client's default chat colour.
			p.spigot().sendMessage(message14);
			TextComponent message11 = new TextComponent(
					"===================================");
			message11.setColor(ChatColor.YELLOW);
			p.spigot().sendMessage(message11);
	    }
		// Always true, so Bukkit adds no usage text after the help.
		return true;
	}
}
