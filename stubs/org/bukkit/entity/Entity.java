/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * No equals or hashCode here, so two entities count as the same only when they are one object.
 */
public class Entity {
	private Location location;
	private String customName;
	private boolean customNameVisible, gravity = true, invulnerable;
	private final List<Entity> passengers = new ArrayList<Entity>();
	private Entity vehicle;

	public Entity(Location location) {
		this.location = location.clone();
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * This always reports success, unlike the server's teleport, which can fail and return false.
	 */
	public boolean teleport(Location target) {
		location = target.clone();
		return true;
	}

	/** The other entities of the world within x, y and z of this one on each axis. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> found = new ArrayList<Entity>();
		for (Entity e : getWorld().entities) {
			Location l = e.location;
			if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
					&& Math.abs(l.getZ() - location.getZ()) <= z) {
				found.add(e);
			}
		}
		return found;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean flag) {
		customNameVisible = flag;
	}

	public boolean hasGravity() {
		return gravity;
	}

	public void setGravity(boolean flag) {
		gravity = flag;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void setInvulnerable(boolean flag) {
		invulnerable = flag;
	}

	/** Replaces all passengers with this one. */
	public boolean setPassenger(Entity passenger) {
		for (Entity e : new ArrayList<Entity>(passengers)) {
			e.vehicle = null;
		}
		passengers.clear();
		return addPassenger(passenger);
	}

	public boolean addPassenger(Entity passenger) {
		// A passenger that already rides something is refused here, whereas the server's
		// addPassenger first dismounts it from its old vehicle.
		if (passenger == this || passenger.vehicle != null) {
			return false;
		}
		passengers.add(passenger);
		passenger.vehicle = this;
		return true;
	}

	public List<Entity> getPassengers() {
		return new ArrayList<Entity>(passengers);
	}

	public Entity getVehicle() {
		return vehicle;
	}
}
