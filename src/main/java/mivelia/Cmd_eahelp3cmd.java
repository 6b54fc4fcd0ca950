/*
 * Prints the second page of command help, covering the six pose commands, to a player as separate
 * chat lines built from TextComponent objects. Two plain lines first explain the x, y and z degree
 * arguments and the one-block range. Each command follows as a yellow component with a white
 * description attached through addExtra, then come a clickable documentation line and a closing
 * banner. The order of the sendMessage calls is the order shown in chat, and other senders get
 * nothing back.
 */
package mivelia;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_eahelp3cmd implements CommandExecutor{
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		// Only players are answered; other senders reach return true with no output.
		if((sender instanceof Player)) {
	        Player p = (Player) sender;
	        TextComponent message = new TextComponent(
					"===================================");
			message.setColor(ChatColor.YELLOW);
			p.spigot().sendMessage(message);
			TextComponent message1 = new TextComponent(
					"Advanced Armorstands (Commands Page 2)");
			// Unlike the yellow banner above, this title has no colour set and shows in the
			// default chat colour.
			p.spigot().sendMessage(message1);
			TextComponent message2 = new TextComponent(" ");
			p.spigot().sendMessage(message2);
			// These two plain lines set out the rules shared by every pose command listed below,
			// so they are sent before the list.
			TextComponent message25 = new TextComponent(
					"To adjust the pose of a bodypart of a armorstand set numbers from 0 to 360 for <x> <y> <z>. That are the degrees you rotate it. For no rotation set a variable 0.");
			p.spigot().sendMessage(message25);
			TextComponent message27 = new TextComponent(
					"The range of all commands below is 1 block around you! To reset a amorstands settings just destroy it and replace it!");
			p.spigot().sendMessage(message27);
			// A single-space component works as an empty separator line.
			TextComponent message28 = new TextComponent(" ");
			p.spigot().sendMessage(message28);
			TextComponent message6 = new TextComponent(
					"/aaheadpose <x> <y> <z>");
			message6.setColor(ChatColor.YELLOW);
			TextComponent message6b = new TextComponent(
					" Adjusts the head of the armorstand");
			// Set to white so the appended description does not take on the yellow of its parent
			// component.
			message6b.setColor(ChatColor.WHITE);
			message6.addExtra(message6b);
			p.spigot().sendMessage(message6);
			TextComponent message7 = new TextComponent(
					"/aabodypose <x> <y> <z>");
			message7.setColor(ChatColor.YELLOW);
			TextComponent message7b = new TextComponent(
					" Adjusts the body of the armorstand");
			message7b.setColor(ChatColor.WHITE);
			message7.addExtra(message7b);
			p.spigot().sendMessage(message7);
			TextComponent message9 = new TextComponent(
					"/aarightarmpose <x> <y> <z>");
			message9.setColor(ChatColor.YELLOW);
			TextComponent message9b = new TextComponent(
					" Adjusts the right arm of the armorstand. You need to use /aashowarms first!");
			message9b.setColor(ChatColor.WHITE);
			message9.addExtra(message9b);
			p.spigot().sendMessage(message9);
			TextComponent message5 = new TextComponent(
					"/aaleftarmpose <x> <y> <z>");
			message5.setColor(ChatColor.YELLOW);
			TextComponent message5b = new TextComponent(
					" Adjusts the left arm of the armorstand. You need to use /aashowarms first!");
			message5b.setColor(ChatColor.WHITE);
			message5.addExtra(message5b);
			p.spigot().sendMessage(message5);
			TextComponent message8 = new TextComponent(
					"/aarightlegpose <x> <y> <z>");
			message8.setColor(ChatColor.YELLOW);
			TextComponent message8b = new TextComponent(
					" Adjusts the right leg of the armorstand");
			message8b.setColor(ChatColor.WHITE);
			message8.addExtra(message8b);
			p.spigot().sendMessage(message8);
			TextComponent message22 = new TextComponent(
					"/aaleftlegpose <x> <y> <z>");
			message22.setColor(ChatColor.YELLOW);
			TextComponent message22b = new TextComponent(
					" Adjusts the left leg of the armorstand");
			message22b.setColor(ChatColor.WHITE);
			message22.addExtra(message22b);
			p.spigot().sendMessage(message22);
			TextComponent message15 = new TextComponent(" ");
			p.spigot().sendMessage(message15);
			TextComponent message10 = new TextComponent(
					">> Click here to open a link to the spigot website for a complete documentation!");
			message10.setColor(ChatColor.GOLD);
			// Clicking makes the client offer to open the documentation page; the link itself is
			// not shown in the text.
			message10.setClickEvent(
					new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/advanced-armor-stands.38513/"));

			p.spigot().sendMessage(message10);
			TextComponent message12 = new TextComponent(" ");
			p.spigot().sendMessage(message12);
			TextComponent message14 = new TextComponent(
					"Use /aa to open the menu or /aahelp to see all commands");
			// No colour is set, so this pointer back to /aa and /aahelp uses the default chat
			// colour.
			p.spigot().sendMessage(message14);
			TextComponent message11 = new TextComponent(
					"===================================");
			message11.setColor(ChatColor.YELLOW);
			p.spigot().sendMessage(message11);
	        }
		// Always true, so Bukkit prints no usage text.
		return true;
	}

}
