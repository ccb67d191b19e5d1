/*
 * Exercises the cloud plug-in through the stub server. Each test loads the plug-in from plugin.yml
 * and gives one player the cloud.getcloud permission. It then sends /getcloud, fires right-click
 * and fall events, and advances the scheduler tick by tick, checking messages, held items,
 * velocity, particles and flight flags.
 */
package LannoRen.co.th;

import static org.junit.Assert.*;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class CloudyFlyTest{

	/**
	 * Constructing the Server makes it the one Bukkit.getServer returns, so each test instance
	 * works on a fresh server.
	 */
	Server server = new Server();
	Player p = new Player("Steve", new World("world"));

	@Before
	public void load() throws Exception
	{
		server.load();
		p.permissions.add("cloud.getcloud");
		server.players.add(p);
	}

	void click() throws Exception
	{
		server.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
	}

	boolean fallCancelled() throws Exception
	{
		EntityDamageEvent e = new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL);
		server.callEvent(e);
		return e.cancelled;
	}

	@Test
	public void getcloudGivesCloudsOnlyWithPermission()
	{
		server.command(p, "/getcloud");
		assertEquals(2, p.messages.size());
		assertEquals(Material.AIR, p.getItemInHand().getType());
		server.command(p, "/getcloud white 3");
		assertEquals(3, p.getItemInHand().getAmount());
		assertEquals("§lWhite Cloud §7(Right-Click)", p.getItemInHand().getItemMeta().getDisplayName());
		Player q = new Player("Alex", p.getWorld());
		server.command(q, "/getcloud black");
		assertEquals(Material.AIR, q.getItemInHand().getType());
	}

	@Test
	public void whiteCloudFliesTenSecondsThenSparesOneFall() throws Exception
	{
		server.command(p, "/getcloud white 2");
		click();
		click();
		assertEquals("[§7* You're flying! (10s until the cloud despawn), §7* You're already flying!]", p.messages.toString());
		assertEquals(1, p.velocity.y, 0);
		assertEquals(1, p.getItemInHand().getAmount());
		// No particles are expected while the player is on the ground. Once airborne, velocity z
		// is expected at 0.1, along the +z that yaw 0 faces.
		server.tick(2);
		assertFalse(p.getWorld().played.contains("CLOUD x20 r20"));
		p.onGround = false;
		server.tick(2);
		assertEquals(0.1, p.velocity.z, 1e-9);
		assertTrue(p.getWorld().played.contains("CLOUD x20 r20"));
		// For two ticks the player is off the online list, where getPlayer finds nobody. The ticks
		// add up to 2+2+2+194 = 200, the 10 seconds of the message, after which one fall is still
		// spared.
		server.players.remove(p);
		server.tick(2);
		server.players.add(p);
		server.tick(194);
		assertFalse(p.allowFlight || p.flying);
		assertTrue(fallCancelled());
		server.tick(80);
		assertFalse(fallCancelled());
	}

	@Test
	public void blackCloudFliesInTubWhereWhiteIsRefused() throws Exception
	{
		// In a world named tub the white cloud gives no flight, while the black one does.
		p.location.world = new World("tub");
		server.command(p, "/getcloud white");
		click();
		assertFalse(p.allowFlight);
		p.setItemInHand(new ItemStack(Material.AIR, 0));
		server.command(p, "/getcloud black");
		// In creative mode, allowFlight stays on when the flight ends at tick 200 (28+2+38+132);
		// only flying is cleared.
		p.gameMode = GameMode.CREATIVE;
		click();
		p.onGround = false;
		server.tick(28);
		assertEquals(0.7, p.velocity.z, 1e-9);
		assertTrue(p.getWorld().played.contains("LARGE_SMOKE x20 r20"));
		p.sneaking = true;
		server.players.remove(p);
		server.tick(2);
		server.players.add(p);
		server.tick(38);
		assertEquals(0, p.velocity.z, 0);
		server.tick(132);
		assertTrue(p.allowFlight);
		assertFalse(p.flying);
	}
}
