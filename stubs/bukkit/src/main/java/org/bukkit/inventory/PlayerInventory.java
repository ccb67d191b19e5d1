// Stand-in for a player's inventory; slot 0 is the held one.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	final ItemStack[] slots = new ItemStack[36];

	public void addItem(ItemStack item) {
		for (int i = 0; i < slots.length; i++) if (slots[i] == null) { slots[i] = item; return; }
	}
	public ItemStack getItemInHand() { return slots[0] != null ? slots[0] : new ItemStack(Material.AIR, 0); }
	public void setItemInHand(ItemStack item) { slots[0] = item.getAmount() > 0 ? item : null; }
}
