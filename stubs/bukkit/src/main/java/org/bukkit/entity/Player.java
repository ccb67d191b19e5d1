// Stand-in for a Bukkit player: the server's side sets and reads its public fields.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	String name;
	public Location location;
	public Vector velocity = new Vector(0, 0, 0);
	public boolean sneaking, onGround = true, flying, allowFlight;
	public GameMode gameMode = GameMode.SURVIVAL;
	public final List<String> permissions = new ArrayList<>(), messages = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, World world) { this.name = name; location = new Location(world, 0, 64, 0, 0, 0); }
	public String getName() { return name; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { messages.add(message); }
	public void playSound(Location l, Sound sound, float volume, float pitch) { sounds.add(sound); }
	public boolean isSneaking() { return sneaking; }
	public boolean isOnGround() { return onGround; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location.clone(); }
	public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
	public void teleport(Location l) { location = l; }
	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector v) { velocity = v; }
	public void setFlying(boolean flying) { this.flying = flying; }
	public void setAllowFlight(boolean allow) { allowFlight = allow; flying &= allow; }
	/**
	 * Does nothing here, whereas Bukkit sets the fall distance that fall damage is based on.
	 */
	public void setFallDistance(float distance) {}
	public GameMode getGameMode() { return gameMode; }
	public PlayerInventory getInventory() { return inventory; }
	/**
	 * Does nothing here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {}
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }
}
