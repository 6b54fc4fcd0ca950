/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
