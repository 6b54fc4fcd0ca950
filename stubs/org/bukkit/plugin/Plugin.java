/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {
	void onEnable();

	void onDisable();
}
