/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	private String owner;

	public String getOwner() {
		return owner;
	}

	public boolean setOwner(String name) {
		owner = name;
		return true;
	}

	@Override
	public SkullMeta clone() {
		return (SkullMeta) super.clone();
	}
}
