/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * There is no equals override, so two stacks compare by identity, unlike Bukkit, where stacks of
 * equal type, amount, durability and meta are equal.
 */
public class ItemStack implements Cloneable {
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;
	private final Map<Enchantment, Integer> enchantments = new HashMap<Enchantment, Integer>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	/**
	 * Enchantments are kept apart from the meta here, unlike Bukkit, which stores them in it.
	 */
	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	/** A copy of the meta; null for AIR. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		if (meta == null) {
			return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
		}
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.setItemMeta(meta);
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	/** Material, amount and display name, as the host prints them. */
	@Override
	public String toString() {
		String name = meta == null || meta.getDisplayName() == null ? "" : " " + meta.getDisplayName();
		String owner = meta instanceof SkullMeta && ((SkullMeta) meta).getOwner() != null
				? " owner " + ((SkullMeta) meta).getOwner() : "";
		return type + (durability == 0 ? "" : ":" + durability) + " x" + amount + name + owner;
	}
}
