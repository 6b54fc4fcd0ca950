/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
