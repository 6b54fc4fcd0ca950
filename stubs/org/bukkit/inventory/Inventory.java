/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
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

	/** A line per filled slot: slot, then the item. */
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				b.append("  ").append(slot).append(' ').append(items[slot]).append('\n');
			}
		}
		return b.toString();
	}
}
