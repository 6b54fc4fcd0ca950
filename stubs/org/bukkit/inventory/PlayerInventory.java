/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(36, "Inventory");
	}

	/** Puts each item in the first empty slot; returns those that found no room, by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < add.length; i++) {
			int slot = 0;
			while (slot < getSize() && getItem(slot) != null) {
				slot++;
			}
			if (slot < getSize()) {
				setItem(slot, add[i]);
			} else {
				left.put(i, add[i]);
			}
		}
		return left;
	}
}
