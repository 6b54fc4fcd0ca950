/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Neither an Event nor Cancellable here, unlike Bukkit's.
 */
public class InventoryClickEvent {
	private final HumanEntity whoClicked;
	private final Inventory clickedInventory;
	private final int slot;
	private final boolean shiftClick;
	private boolean cancelled;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory clickedInventory, int slot, boolean shiftClick) {
		this.whoClicked = whoClicked;
		this.clickedInventory = clickedInventory;
		this.slot = slot;
		this.shiftClick = shiftClick;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	/** The top inventory of the clicker's view: the open one, else the player's own. */
	public Inventory getInventory() {
		return whoClicked.getOpenInventory() == null ? whoClicked.getInventory() : whoClicked.getOpenInventory();
	}

	public boolean isShiftClick() {
		return shiftClick;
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
