// Stand-in for a Bukkit vector.
package org.bukkit.util;

public class Vector {
	/**
	 * Public in this stub, unlike Bukkit's Vector, whose coordinate fields are protected.
	 */
	public double x, y, z;

	public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public Vector add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
	public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
	public String toString() { return x + "," + y + "," + z; }
}
