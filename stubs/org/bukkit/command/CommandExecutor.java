/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
