/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.command;

/** A command declared in plugin.yml; its executor is the plugin until one is set. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, CommandExecutor plugin) {
		super(name);
		this.executor = plugin;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	/**
	 * Keeps null as given; Bukkit falls back to the owning plugin.
	 */
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
