/*
 * Looks up a plugin named ServerManager and writes either its name and version or a not-found
 * notice to the console.
 */
package de.MiveDex;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Servermanager_Support {
	
	/**
	 * Set only by checkServerManager; sendSupport calls that check before reading the field, so it
	 * is filled first.
	 */
	private static Plugin ServerManager;
	
	public static void sendSupport() {
		if (checkServerManager()) {
			BugFlyMain.cmd.sendMessage("[§a§l" + ServerManager.getDescription().getName() + " support enabeld!§r]");
			BugFlyMain.cmd.sendMessage("        §e§lVersion:§c " + ServerManager.getDescription().getVersion());
		} else {
			BugFlyMain.cmd.sendMessage(BugFlyMain.Prefix + " §c§lServerManager not found support disabeld ! ");
		}
	}
	
	public static boolean checkServerManager() {
		// getPlugin returns null when no plugin by that name is loaded, which makes the check
		// return false.
		ServerManager = Bukkit.getServer().getPluginManager().getPlugin("ServerManager");
		if (ServerManager != null) {
			return true;
		}
		
		return false;
	}
	
}
