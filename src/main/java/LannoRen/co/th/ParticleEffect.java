package LannoRen.co.th;

import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * The particles that a cloud leaves under its rider.
 */
public enum ParticleEffect{

	CLOUD(Effect.CLOUD),
	SMOKE_LARGE(Effect.LARGE_SMOKE);

	Effect effect;

	ParticleEffect(Effect effect)
	{
		this.effect = effect;
	}

	/**
	 * Shows amount particles around center, spread by the offsets, at speed, to the players within range blocks.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range)
	{
		center.getWorld().spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) range);
	}
}
