/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final HumanEntity whoClicked;
	private final Inventory clickedInventory;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory clickedInventory, int slot) {
		this.whoClicked = whoClicked;
		this.clickedInventory = clickedInventory;
		this.slot = slot;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	/** The item in the clicked slot; AIR for an empty one. */
	public ItemStack getCurrentItem() {
		ItemStack item = clickedInventory == null ? null : clickedInventory.getItem(slot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
