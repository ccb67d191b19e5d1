// Stand-in for the Minecraft server, its plug-in manager and scheduler; main plays one player from stdin.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final List<Player> players = new ArrayList<>();
	final List<Listener> listeners = new ArrayList<>();
	final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	long now;
	JavaPlugin plugin;
	Map<?, ?> commands;

	public Server() { Bukkit.server = this; }
	public Server getScheduler() { return this; }

	public Player getPlayer(String name) {
		for (Player p : players) if (p.getName().equals(name)) return p;
		return null;
	}

	public JavaPlugin load() throws Exception {
		Map<?, ?> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void callEvent(Object event) throws Exception {
		for (Listener l : listeners) for (Method m : l.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
	}

	/**
	 * Tasks are keyed by Runnable, so scheduling one twice keeps only the later run, where Bukkit
	 * runs both. A delay of 0 never runs because tick raises now first, where Bukkit runs it next
	 * tick.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable run, long delay) { tasks.put(run, now + delay); }

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable run, long delay, long period) {
		scheduleSyncDelayedTask(plugin, () -> { run.run(); scheduleSyncRepeatingTask(plugin, run, period, period); }, delay);
	}

	public void tick(int ticks) {
		for (; ticks > 0; ticks--) {
			now++;
			for (Runnable t : new ArrayList<>(tasks.keySet())) if (tasks.get(t) == now) {
				tasks.remove(t);
				t.run();
			}
		}
	}

	public void command(Player p, String line) {
		String[] words = line.substring(1).split(" ");
		if (!commands.containsKey(words[0])) p.sendMessage("Unknown command.");
		else try {
			plugin.onCommand(p, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Exception e) {
			p.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}

	public static void main(String[] args) throws Exception {
		Server s = new Server();
		s.load();
		Player p = new Player("Steve", new World("world"));
		p.permissions.add("cloud.getcloud");
		s.players.add(p);
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine(), w[] = line.split(" ");
			switch (w[0]) {
			case "click": s.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR)); break;
			case "sneak": case "stand": p.sneaking = w[0].equals("sneak"); break;
			case "air": case "ground": p.onGround = w[0].equals("ground"); break;
			case "creative": p.gameMode = GameMode.CREATIVE; break;
			case "world": p.location.world = new World(w[1]); break;
			case "tick": s.tick(Integer.parseInt(w[1])); break;
			case "fall":
				EntityDamageEvent e = new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL);
				s.callEvent(e);
				System.out.println("fall cancelled: " + e.cancelled);
				break;
			default: if (line.startsWith("/")) s.command(p, line);
			}
			System.out.println(p.messages + " " + p.sounds + " " + p.getWorld().played + " velocity " + p.velocity
					+ " flying " + p.flying + " allowFlight " + p.allowFlight + " hand " + p.getItemInHand());
			p.messages.clear();
			p.sounds.clear();
			p.getWorld().played.clear();
		}
	}
}
