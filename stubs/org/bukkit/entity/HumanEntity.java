/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends Entity {
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<String>();
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory openInventory;

	public HumanEntity(Location location) {
		super(location);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().out.println(message);
	}

	/** True for an operator, else only for the nodes granted to this player. */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Null when nothing is open, unlike Bukkit, which returns an InventoryView.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	/** Opens the inventory and prints its title and each filled slot. */
	public void openInventory(Inventory inv) {
		openInventory = inv;
		Bukkit.getServer().out.print("inventory " + inv.getName() + "\n" + inv);
	}

	public void closeInventory() {
		openInventory = null;
	}
}
