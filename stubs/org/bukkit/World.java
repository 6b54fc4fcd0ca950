/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
	public final List<Entity> entities = new ArrayList<Entity>();
	/**
	 * Spawn is fixed at 0 64 0; in Bukkit it comes from the world.
	 */
	private final Location spawn = new Location(this, 0, 64, 0);

	public Location getSpawnLocation() {
		return spawn.clone();
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			T entity = type.getConstructor(Location.class).newInstance(location);
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot spawn " + type, e);
		}
	}
}
