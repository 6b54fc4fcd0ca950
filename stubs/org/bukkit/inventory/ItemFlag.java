/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.inventory;

/**
 * Only two of Bukkit's flags.
 */
public enum ItemFlag {
	HIDE_ATTRIBUTES, HIDE_ENCHANTS
}
