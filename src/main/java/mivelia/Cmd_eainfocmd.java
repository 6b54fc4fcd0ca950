/*
 * Sends a help page built from chat components. The page starts with a yellow rule and a header.
 * Then each COMMANDS row appears as one line, with the command in yellow and its description
 * appended in white. After that come two clickable page links, a clickable documentation link, a
 * hint line and a closing rule. There is no permission check: any player gets the page, and
 * senders that are not players get nothing.
 */
package mivelia;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /advancedarmorstands and /aahelp: the commands that help pages 1 and 2 don't show, and
 * clickable lines that open those pages (/aahelp2, /aahelp3).
 */
public class Cmd_eainfocmd implements CommandExecutor {

	/**
	 * Each row is {usage, description}. The description begins with a space because it is appended
	 * directly after the usage text. Adding a row adds one line to the page, in array order.
	 */
	private static final String[][] COMMANDS = {
			{ "/aaarms <show/hide> <range>", " Shows or hides the arms of all armorstands in range" },
			{ "/aabase <show/hide> <range>", " Shows or hides the baseplates of all armorstands in range" },
			{ "/aagravity <on/off> <range>", " Turns gravity on or off for all armorstands in range" },
			{ "/aavisibility <on/off> <range>", " Makes all armorstands in range visible or invisible" },
			{ "/aasize <normal/small> <range>", " Makes all armorstands in range normal size or small" },
			{ "/aahidenames", " Hides the custom names of all armorstands in 1 block range" },
			{ "/aatp <x> <y> <z> [rotation]", " Teleports a nearby armorstand to the coords, turned to the rotation if given" },
			{ "/aaclone <x> <y> <z>", " Copies a nearby armorstand to the coords. In creative mode its equipment is copied too" },
			{ "/aaenablemobheads", " Allows mob heads like MHF_Creeper (operators only)" },
			{ "/aadisablemobheads", " Disallows mob heads like MHF_Creeper (operators only)" } };

	@Override
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			TextComponent message = new TextComponent("===================================");
			message.setColor(ChatColor.YELLOW);
			p.spigot().sendMessage(message);
			TextComponent message1 = new TextComponent("Advanced Armorstands (Help)");
			message1.setColor(ChatColor.YELLOW);
			p.spigot().sendMessage(message1);
			p.spigot().sendMessage(new TextComponent(" "));
			// Each row is sent as its own message, so the rows appear one per line in the order of
			// the array.
			for (String[] c : COMMANDS) {
				TextComponent line = new TextComponent(c[0]);
				line.setColor(ChatColor.YELLOW);
				TextComponent description = new TextComponent(c[1]);
				description.setColor(ChatColor.WHITE);
				// addExtra makes the description a child of the usage component. It keeps its own
				// WHITE colour instead of taking the parent's yellow.
				line.addExtra(description);
				p.spigot().sendMessage(line);
			}
			p.spigot().sendMessage(new TextComponent(" "));
			TextComponent page1 = new TextComponent(">> Click here to see commands page 1");
			page1.setColor(ChatColor.AQUA);
			// RUN_COMMAND makes the client send /aahelp2 as the player when the line is clicked.
			// Page 2 in the same way runs /aahelp3.
			page1.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/aahelp2"));
			p.spigot().sendMessage(page1);
			TextComponent page2 = new TextComponent(">> Click here to see commands page 2");
			page2.setColor(ChatColor.AQUA);
			page2.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/aahelp3"));
			p.spigot().sendMessage(page2);
			p.spigot().sendMessage(new TextComponent(" "));
			TextComponent message10 = new TextComponent(
					">> Click here to open a link to the spigot website for a complete documentation!");
			message10.setColor(ChatColor.GOLD);
			// OPEN_URL asks the client to open the documentation page. The client confirms before
			// opening it.
			message10.setClickEvent(
					new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/advanced-armor-stands.38513/"));
			p.spigot().sendMessage(message10);
			p.spigot().sendMessage(new TextComponent(" "));
			p.spigot().sendMessage(new TextComponent("Use /aa to open the menu or /aahelp to see all commands"));
			TextComponent message11 = new TextComponent("===================================");
			message11.setColor(ChatColor.YELLOW);
			p.spigot().sendMessage(message11);
		}
		// Returning true on every path stops the server from printing the usage text.
		return true;
	}

}
