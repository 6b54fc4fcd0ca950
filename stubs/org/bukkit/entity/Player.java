/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {
	private final Spigot spigot = new Spigot();

	public Player(Location location) {
		super(location);
	}

	public Spigot spigot() {
		return spigot;
	}

	/**
	 * Location, volume and pitch are ignored here, unlike Bukkit, which plays the sound there.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().out.println("sound " + sound);
	}

	/** The Spigot part of the player: chat components. */
	public class Spigot {
		/** Prints the component as legacy text, with its click action and value where it has one. */
		public void sendMessage(BaseComponent component) {
			String click = component.getClickEvent() == null ? ""
					: " [" + component.getClickEvent().getAction() + " " + component.getClickEvent().getValue() + "]";
			Bukkit.getServer().out.println(component.toLegacyText() + click);
		}
	}
}
