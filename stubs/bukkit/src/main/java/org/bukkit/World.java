// Stand-in for a Bukkit world: keeps its name and what is played in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {
	String name;
	public final List<String> played = new ArrayList<>();

	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public void playSound(Location l, Sound sound, float volume, float pitch) { played.add(sound.name()); }
	public Spigot spigot() { return new Spigot(); }

	public class Spigot {
		public void playEffect(Location l, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int count, int radius) {
			played.add(effect + " x" + count + " r" + radius);
		}
	}
}
