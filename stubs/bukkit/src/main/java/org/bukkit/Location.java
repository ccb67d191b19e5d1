// Stand-in for a Bukkit location: a world, a point and a facing.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	public World world;
	public double x, y, z;
	public float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
	}
	public World getWorld() { return world; }
	public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
	public Location clone() { return new Location(world, x, y, z, yaw, pitch); }

	/** The unit vector of yaw and pitch; yaw 0, pitch 0 faces +z. */
	public Vector getDirection() {
		double yaw = Math.toRadians(this.yaw), pitch = Math.toRadians(this.pitch);
		return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
