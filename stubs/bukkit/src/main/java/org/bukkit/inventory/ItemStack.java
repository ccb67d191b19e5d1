// Stand-in for a Bukkit item stack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	Material type;
	int amount;
	ItemMeta meta;

	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
	/**
	 * Drops damage, which Bukkit keeps as the item's durability.
	 */
	public ItemStack(Material type, int amount, short damage) { this(type, amount); }
	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public boolean hasItemMeta() { return meta != null; }
	public ItemMeta getItemMeta() { return meta != null ? meta : new ItemMeta(); }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public String toString() { return type + " x" + amount + (meta == null ? "" : " " + meta.getDisplayName()); }
}
