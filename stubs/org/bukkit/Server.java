/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit;

import java.io.PrintStream;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Server {
	public final PrintStream out;
	private final PluginManager pluginManager;

	public Server(PrintStream out) {
		this.out = out;
		this.pluginManager = new PluginManager(out);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Ignores the holder and takes any size; Bukkit requires a multiple of 9.
	 */
	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}
}
