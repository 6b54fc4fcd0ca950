/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Overwrites any server; Bukkit throws when one is already set.
	 */
	public static void setServer(Server s) {
		server = s;
	}
}
