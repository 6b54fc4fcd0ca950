/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(36, "Inventory");
	}
}
