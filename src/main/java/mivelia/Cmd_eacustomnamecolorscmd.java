package mivelia;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /aanamecolors: lists the & codes that /aaname turns into colours and formats, each
 * line written in its own colour.
 */
public class Cmd_eacustomnamecolorscmd implements CommandExecutor {

	/**
	 * Needs no permission and ignores any arguments.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			TextComponent message = new TextComponent("===================================");
			message.setColor(ChatColor.YELLOW);
			p.spigot().sendMessage(message);
			TextComponent message1 = new TextComponent("Advanced Armorstands (Colors for /aaname)");
			message1.setColor(ChatColor.YELLOW);
			p.spigot().sendMessage(message1);
			// The 16 colours, then the formats k, l, m, n, o and r, in the order of their codes.
			for (char code : "0123456789abcdefklmnor".toCharArray()) {
				// Each character in the string must be a code ChatColor knows: getByChar gives
				// null for any other, and the next line would then fail on color.getName().
				ChatColor color = ChatColor.getByChar(code);
				p.sendMessage(color + "&" + code + " " + color.getName());
			}
			TextComponent message11 = new TextComponent("===================================");
			message11.setColor(ChatColor.YELLOW);
			p.spigot().sendMessage(message11);
		}
		return true;
	}

}
