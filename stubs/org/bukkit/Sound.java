/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit;

public enum Sound {
	BLOCK_COMPARATOR_CLICK, BLOCK_NOTE_BASS, ENTITY_ENDERMEN_TELEPORT
}
