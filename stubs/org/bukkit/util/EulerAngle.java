/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.util;

/** Angles in radians. */
public class EulerAngle {
	private final double x, y, z;

	public EulerAngle(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}
}
