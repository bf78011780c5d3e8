// Stand-in for the Bukkit API: only what the plug-in calls, written from its calls.
package org.bukkit;

public enum Material {
	ANVIL, ARROW, BARRIER, FEATHER, STAINED_GLASS_PANE
}
