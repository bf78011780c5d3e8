// Stand-in for the Bukkit API: only what the plug-in calls, written from its calls.
package org.bukkit;

import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

/** Hands on to the one running server. */
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}

	/** The online player of that name, ignoring case, or else the first whose name starts with it; null if none. */
	public static Player getPlayer(String name) {
		String wanted = name.toLowerCase();
		if (server.players.containsKey(wanted)) {
			return server.players.get(wanted);
		}
		for (Map.Entry<String, Player> online : server.players.entrySet()) {
			if (online.getKey().startsWith(wanted)) {
				return online.getValue();
			}
		}
		return null;
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(title, size);
	}
}
