// Stand-in for the Bukkit API: only what the plug-in calls, written from its calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	/** The damage value picks a colour or variant, which the stand-in does not show. */
	public ItemStack(Material type, int amount, short damage) {
		this(type, amount);
	}

	/** Hands out a copy: changes to it count only once it is set back. */
	public ItemMeta getItemMeta() {
		return new ItemMeta(meta);
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = new ItemMeta(meta);
	}

	@Override
	public String toString() {
		return type + " x" + amount + (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"")
				+ (meta.hasEnchants() ? " enchanted" : "");
	}
}
