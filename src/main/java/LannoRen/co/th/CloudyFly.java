/*
 * Lets players ride a temporary flying "cloud" by right-clicking a named quartz (white) or
 * charcoal (black) item that the /getcloud command hands out. Right-clicking puts the player's
 * name in white or black with a speed entry of 0.0. A repeating task then steers every listed
 * player along their look direction each 2 ticks, speeding up normally and slowing while sneaking.
 * A delayed task ends the ride after 200 ticks and starts a short fall-damage cooldown. All these
 * tasks are scheduled sync, so the shared lists and map are only touched on the main server
 * thread.
 */
package LannoRen.co.th;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class CloudyFly extends JavaPlugin implements Listener{

	
	/**
	 * Names of players on a white cloud. Since use is refused while a name is in either white or
	 * black, a name is never in both lists.
	 */
	ArrayList<String> white = new ArrayList<String>();
	ArrayList<String> black = new ArrayList<String>();
	/**
	 * Names whose fall damage is cancelled. Each entry is added by cooldown and removed by its own
	 * 80-tick task.
	 */
	ArrayList<String> cooldown = new ArrayList<String>();
	/**
	 * Per-player speed multiplier, set to 0.0 when a ride starts and removed when it ends. The
	 * repeating task unboxes it for every listed name, so an entry must exist while the name is in
	 * white or black.
	 */
	HashMap<String, Double> speed = new HashMap<String, Double>();
	HashMap<String, Item> item = new HashMap<String, Item>();
	
	@Override
	public void onEnable() {

		Bukkit.getPluginManager().registerEvents(this, this);
		// Runs 2 ticks after enabling and then every 2 ticks.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			public void run()
			{
				for(String str : white)
				{
					Player p = Bukkit.getPlayer(str);
					// A player who logged out is skipped until the removal task drops the name.
					if(p==null) continue;
					Vector v=null;
					
				    // Sneaking brakes the cloud and releasing it accelerates, in 0.05 steps per
				    // run.
				    if(p.isSneaking())
				    {
				    	if(speed.get(p.getName())>0)
				    	{
				    		// Math.max clamps at zero, so a speed of 0.03 would become 0.0 rather
				    		// than negative.
				    		speed.put(p.getName(), Math.max(0, speed.get(p.getName())-0.05));
				    		v = p.getEyeLocation().getDirection().multiply(speed.get(p.getName()));
				    	}
				    }
				    else
				    {
				    	// Starting from 0.0, each non-sneaking run adds 0.05 until the value is no
				    	// longer below 0.7, so the cap is reached after about 14 runs (roughly 28
				    	// ticks).
				    	if(speed.get(p.getName())<0.7)
				    	{
				    		speed.put(p.getName(), speed.get(p.getName())+0.05);
				    		v = p.getEyeLocation().getDirection().multiply(speed.get(p.getName()));
				    	}
				    	else
				    	{
				    		// At the cap the velocity is still reapplied every run, keeping the
				    		// player moving along where they look.
				    		v = p.getEyeLocation().getDirection().multiply(speed.get(p.getName()));
				    	}
				    }
				    // On a white cloud, sneaking at speed 0 leaves v null, so no velocity is
				    // forced and the player can hover.
				    if(v!=null)
				    {
				    	p.setVelocity(v);
				    }
				    if(!p.isOnGround())
				    {
				    	ParticleEffect.CLOUD.display(0.5F, 0.2F, 0.5F, 0.1F, 20, p.getLocation(), 20D);
					    p.setFlying(true);
				    }
				}
				for(String str : black)
				{
					Player p = Bukkit.getPlayer(str);
					if(p==null) continue;
					
					Vector v=null;
					
				    // Unlike white, a stopped black rider still gets a velocity of direction times
				    // 0, which holds them in place.
				    if(p.isSneaking())
				    {
				    	if(speed.get(p.getName())>0)
				    	{
				    		speed.put(p.getName(), Math.max(0, speed.get(p.getName())-0.05));
				    		v = p.getEyeLocation().getDirection().multiply(speed.get(p.getName()));
				    	}
				    	else
				    	{
				    		v = p.getEyeLocation().getDirection().multiply(speed.get(p.getName()));
				    	}
				    }
				    else
				    {
				    	if(speed.get(p.getName())<0.7)
				    	{
				    		speed.put(p.getName(), speed.get(p.getName())+0.05);
				    		v = p.getEyeLocation().getDirection().multiply(speed.get(p.getName()));
				    	}
				    	else
				    	{
				    		v = p.getEyeLocation().getDirection().multiply(speed.get(p.getName()));
				    	}
				    	
				    }
				    // Black riders are put back into flight on every run, while white riders are
				    // only while airborne.
				    p.setFlying(true);
				    p.setVelocity(v);
				    if(!p.isOnGround())
				    {
				    	ParticleEffect.SMOKE_LARGE.display(0.5F, 0.2F, 0.5F, 0.1F, 20, p.getLocation(), 20D);
				    }

				}
			}
		}, 2L, 2L);
	}
	
	public boolean onCommand(CommandSender sender, Command c, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player)sender;
			// Matches the label as typed, compared case-insensitively.
			if(label.equalsIgnoreCase("getcloud"))
			{
				if(p.hasPermission("cloud.getcloud"))
				{
					if(args.length<1)
					{
						p.sendMessage("§7/getcloud §fwhite §r<amount>");
						p.sendMessage("§7/getcloud §8black §r<amount>");
						return false;
					}
					// The optional second argument is the stack size and defaults to 1.
					int amount = args.length>1 ? Integer.parseInt(args[1]) : 1;
					if(args[0].equalsIgnoreCase("White"))
					{
						ItemStack i = new ItemStack(Material.QUARTZ, amount);
						ItemMeta im = i.getItemMeta();
						im.setDisplayName("§lWhite Cloud §7(Right-Click)");
						ArrayList<String> il = new ArrayList<String>();
						il.add(ChatColor.GRAY+"You will be able to fly around");
						il.add(ChatColor.GRAY+"with a white cloud beneath your foots.");
						im.setLore(il);
						i.setItemMeta(im);
						p.getInventory().addItem(i);
						p.updateInventory();
						return true;
					}
					else if(args[0].equalsIgnoreCase("Black"))
					{
						// Coal with data value 1 is the charcoal variant.
						ItemStack i = new ItemStack(Material.COAL, amount, (short)1);
						ItemMeta im = i.getItemMeta();
						im.setDisplayName("§8§lBlack Cloud §7(Right-Click)");
						ArrayList<String> il = new ArrayList<String>();
						il.add(ChatColor.GRAY+"You will be able to fly around");
						il.add(ChatColor.GRAY+"with a black cloud beneath your foots.");
						im.setLore(il);
						i.setItemMeta(im);
						p.getInventory().addItem(i);
						p.updateInventory();
						return true;
					}
				}
			}
		}
		return false;
	}
	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		// Both air and block right-clicks trigger a ride.
		if(e.getAction()==Action.RIGHT_CLICK_AIR||e.getAction()==Action.RIGHT_CLICK_BLOCK)
		{
			
		final Player p = e.getPlayer();
		
		if(p.getItemInHand().getType() == Material.QUARTZ)
		{	
			// White clouds do nothing in the world named "TUB". The black branch has no such
			// check.
			if(p.getWorld().getName().equalsIgnoreCase("TUB"))
			{
				return;
			}
		    if(!p.getItemInHand().hasItemMeta()) return;
		    // The item is recognised only by its exact display name, colour codes included, so
		    // plain or renamed quartz is ignored.
		    if(!"§lWhite Cloud §7(Right-Click)".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName()))
		    {
		    	return;
		    }
		    // One ride at a time: a rider of either colour gets a message and keeps the item.
		    if(white.contains(p.getName())||black.contains(p.getName()))
		    {
		    	p.sendMessage("§7* You're already flying!");
		    }
		    else
		    {
	 	    p.sendMessage("§7* You're flying! (10s until the cloud despawn)");
		    white.add(p.getName());
			speed.put(p.getName(), 0.0);
		    p.setAllowFlight(true);
		    p.setFlying(true);
		    // Lifts a grounded player 0.1 blocks and adds an upward push so flight starts off the
		    // ground.
		    if(p.isOnGround())
		    {
		    	 p.teleport(p.getLocation().add(0, 0.1, 0));
		    	 p.setVelocity( p.getVelocity().add( new Vector(0,1,0) ) );
		    }
			
	        // Consumes one item from the held stack.
	        ItemStack ammo = p.getItemInHand();
	        ammo.setAmount(ammo.getAmount()-1);
	        p.setItemInHand(ammo);
			p.updateInventory();
		    p.getWorld().playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS , 1F, 1F);
		    // 200 ticks is 10 seconds at 20 ticks per second, matching the message.
		    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				
				@Override
				public void run() {
					white.remove(p.getName());
					speed.remove(p.getName());
					p.sendMessage("§7* The cloud disappeared.");
					p.playSound(p.getLocation(), Sound.CREEPER_DEATH , 1F, 1F);
					 // Creative players keep allowFlight and just stop flying. Others lose flight
					 // and have fall distance reset so the drop doesn't count.
					 if(p.getGameMode() == GameMode.CREATIVE){
						 p.setFlying(false);
					 }
					 else
					 {
						 p.setAllowFlight(false);
					     p.setFallDistance(0);
					 }
					// Starts the fall-damage grace period after the ride ends.
					cooldown(p);	
				}
			}, 200L);
		    }
		}
		else if(p.getItemInHand().getType() == Material.COAL)
		{	
		    if(!p.getItemInHand().hasItemMeta()) return;
		    if(!"§8§lBlack Cloud §7(Right-Click)".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName()))
		    {
		    	return;
		    }
		    // Same single-ride check as for white clouds.
		    if(white.contains(p.getName())||black.contains(p.getName()))
		    {
		    	p.sendMessage("§7* You're already flying!");
		    }
		    else
		    {
	 	    p.sendMessage("§7* You're flying! (10s until the cloud despawn)");
		    black.add(p.getName());
			speed.put(p.getName(), 0.0);
		    p.setAllowFlight(true);
		    p.setFlying(true);
		    
		    if(p.isOnGround())
		    {
		    	 p.teleport(p.getLocation().add(0, 0.1, 0));
		    	 p.setVelocity( p.getVelocity().add( new Vector(0,1,0) ) );
		    }
	        ItemStack ammo = p.getItemInHand();
	        ammo.setAmount(ammo.getAmount()-1);
	        p.setItemInHand(ammo);
			p.updateInventory();
		    p.getWorld().playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS , 1F, 1F);
		    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				
				@Override
				public void run() {
					black.remove(p.getName());
					speed.remove(p.getName());
					p.sendMessage("§7* The cloud disappeared.");
					p.playSound(p.getLocation(), Sound.CREEPER_DEATH , 1F, 1F);
					 if(p.getGameMode() == GameMode.CREATIVE){
						 p.setFlying(false);
					 }
					 else
					 {
						 p.setAllowFlight(false);
					     p.setFallDistance(0);
					 }
					cooldown(p);	
				}
			}, 200L);
		    }
		}
		}
	}
	@EventHandler
	public void fallDamage(EntityDamageEvent e)
	{
		// Only fall damage to players on the cooldown list is cancelled.
		if(e.getEntity() instanceof Player && e.getCause() == EntityDamageEvent.DamageCause.FALL)
		{
			Player p = (Player) e.getEntity();
			if(cooldown.contains(p.getName()))
			e.setCancelled(true);
		}
	}
	/**
	 * Resets fall distance and shields the player from fall damage for 80 ticks (4 seconds). Each
	 * call adds one entry and its task removes one, so overlapping calls stay balanced.
	 */
	public void cooldown(final Player p)
	{
		p.setFallDistance(0);
		cooldown.add(p.getName());
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			
			@Override
			public void run() {
				cooldown.remove(p.getName());
			}
		}, 80L);
	}
}
