/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	public void setLore(List<String> lines) {
		lore = lines == null ? null : new ArrayList<String>(lines);
	}

	/**
	 * Flags can be added here but not read back, while Bukkit's meta also offers getItemFlags and
	 * hasItemFlag.
	 */
	public void addItemFlags(ItemFlag... add) {
		for (ItemFlag f : add) {
			flags.add(f);
		}
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.flags = EnumSet.copyOf(flags);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
