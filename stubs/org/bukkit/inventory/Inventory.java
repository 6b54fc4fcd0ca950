/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.inventory;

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
