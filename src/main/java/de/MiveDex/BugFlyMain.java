/*
 * Plugin entry point: on enable it prints a console banner, reports whether ServerManager support
 * is present, binds four commands to their executors and registers itself and the inventory
 * listener for events. Fly and speed states are kept as player names in static sets shared with
 * other classes. Joining puts a name in OFF and Speed0, and quitting takes it out of ON and Speed1
 * to Speed5.
 */
package de.MiveDex;

import Untils.Inventory_Listener;

import commands.CheckFly_CMD;
import commands.SetFly_CMD;
import commands.openFly_Gui;
import commands.removeFly_CMD;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BugFlyMain extends JavaPlugin implements Listener{
	
	/**
	 * These initialisers run when the server constructs the plugin, before onEnable, so pm and
	 * desk are ready there.
	 */
	PluginManager pm = Bukkit.getPluginManager();
	/**
	 * Static, so Servermanager_Support can write to the console through it.
	 */
	public static ConsoleCommandSender cmd = Bukkit.getConsoleSender();
	PluginDescriptionFile desk = this.getDescription();
	
	/**
	 * Players are tracked by name, each held once, so remove(String) takes the name out entirely.
	 */
	public static HashSet<String> OFF = new HashSet<String>();
	/**
	 * Like OFF, these sets are public and static so any class can read or change them, and they
	 * hold names rather than Player objects.
	 */
	public static HashSet<String> ON = new HashSet<String>();
	public static HashSet<String> Speed0 = new HashSet<String>();
	public static HashSet<String> Speed1 = new HashSet<String>();
	public static HashSet<String> Speed2 = new HashSet<String>();
	public static HashSet<String> Speed3 = new HashSet<String>();
	public static HashSet<String> Speed4 = new HashSet<String>();
	public static HashSet<String> Speed5 = new HashSet<String>();
	
	/**
	 * Starts every chat and console message; the § sequences are colour codes.
	 */
	public static String Prefix = "§7[§6EasyFly§7]";
	
	public void onEnable() {
		
		cmd.sendMessage(" §7§m-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		cmd.sendMessage("");
		// Runs between the banner lines, so the support notice prints inside the banner.
		Servermanager_Support.sendSupport();
		cmd.sendMessage("");
		cmd.sendMessage("       §6§l" + desk.getName() + " " + desk.getVersion());
		cmd.sendMessage("       §4§lby " + desk.getAuthors());
		cmd.sendMessage("       §c§lErfolgreich §nGeladen§r !");
		cmd.sendMessage("");
		cmd.sendMessage(" §7§m-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		
		// Each command name must be declared in plugin.yml, or getCommand returns null here.
		getCommand("fly").setExecutor(new openFly_Gui());
		getCommand("checkfly").setExecutor(new CheckFly_CMD());
		getCommand("setfly").setExecutor(new SetFly_CMD());
		getCommand("removefly").setExecutor(new removeFly_CMD());
		
		pm.registerEvents(new Inventory_Listener(), this);
		// Registering this instance is what makes onJoin and onLeave receive events.
		pm.registerEvents(this, this);
	}
	
	
	public void onDisable() {
		cmd.sendMessage(" §7§m-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		cmd.sendMessage("       §6§lPlugin §adeaktiviert !");
		cmd.sendMessage(" §7§m-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		OFF.add(p.getName());
		Speed0.add(p.getName());
		
		// The name was just added to OFF, so this check always passes and every player joins with
		// flight disabled.
		if (OFF.contains(p.getName())) {
			p.setAllowFlight(false);
		}
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// OFF and Speed0 keep the name after quitting; the next join adds it again without effect,
		// since a set holds each name once.
		ON.remove(p.getName());
		
		if (Speed1.contains(p.getName())) {
			Speed1.remove(p.getName());
		}
		
		if (Speed2.contains(p.getName())) {
			Speed2.remove(p.getName());
		}
		
		if (Speed3.contains(p.getName())) {
			Speed3.remove(p.getName());
		}
		
		if (Speed4.contains(p.getName())) {
			Speed4.remove(p.getName());
		}
		
		if (Speed5.contains(p.getName())) {
			Speed5.remove(p.getName());
		}
		
	}
	
}
