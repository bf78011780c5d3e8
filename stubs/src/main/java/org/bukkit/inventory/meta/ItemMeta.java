// Stand-in for the Bukkit API: only what the plug-in calls, written from its calls.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/** An item's display name and enchantments with their levels. */
public class ItemMeta {
	private String displayName;
	private final Map<Enchantment, Integer> enchants = new EnumMap<Enchantment, Integer>(Enchantment.class);

	public ItemMeta() {
	}

	public ItemMeta(ItemMeta original) {
		displayName = original.displayName;
		enchants.putAll(original.enchants);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
	}

	public boolean hasEnchants() {
		return !enchants.isEmpty();
	}
}
