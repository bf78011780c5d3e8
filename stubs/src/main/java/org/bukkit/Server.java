// Stand-in for a Minecraft server running the Bukkit API: it loads plugins from their plugin.yml
// and reads a console where a person acts as the players. It is not the real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	/** Where the server prints everything that happens. */
	public PrintStream out;
	final ConsoleCommandSender console = message -> out.println(message);
	/** The online players by their name in lower case. */
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final PluginManager pluginManager = new PluginManager();

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	/** Loads the plugin jars or folders given, enables them in that order, then reads the console. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		ArrayList<JavaPlugin> loaded = new ArrayList<JavaPlugin>();
		for (String path : args) {
			loaded.add(server.pluginManager.loadPlugin(new File(path)));
		}
		for (JavaPlugin plugin : loaded) {
			server.pluginManager.enablePlugin(plugin);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				server.handle(line.trim());
			} catch (RuntimeException e) {
				server.out.println("Error: " + e);
			}
		}
		for (JavaPlugin plugin : new ArrayList<JavaPlugin>(server.pluginManager.getPlugins())) {
			server.pluginManager.disablePlugin(plugin);
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Acts out one console line: see README.md. */
	public void handle(String line) {
		String[] words = line.split("\\s+");
		if (line.startsWith("/")) {
			dispatch(console, line.substring(1));
			return;
		}
		if (words[0].equals("join") && words.length > 1) {
			Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length));
			players.put(words[1].toLowerCase(), player);
			out.println(words[1] + " joined the game");
			pluginManager.callEvent(new PlayerJoinEvent(player));
			return;
		}
		boolean quit = words[0].equals("quit") && words.length == 2;
		Player player = players.get(words[quit ? 1 : 0].toLowerCase());
		if (player == null) {
			out.println("No such player online: " + line);
		} else if (quit) {
			players.remove(words[1].toLowerCase());
			out.println(player.getName() + " left the game");
			pluginManager.callEvent(new PlayerQuitEvent(player));
		} else if (words.length > 1 && words[1].startsWith("/")) {
			player.performCommand(line.substring(line.indexOf('/') + 1));
		} else if (words.length == 3 && words[1].equals("click")) {
			click(player, Integer.parseInt(words[2]));
		} else if (words.length == 2 && words[1].equals("toggleflight")) {
			if (player.getAllowFlight()) {
				player.setFlying(!player.isFlying());
			} else {
				out.println(player.getName() + " is not allowed to fly");
			}
		} else {
			out.println("Unknown line: " + line);
		}
	}

	/** A click on a slot of the inventory open in front of the player; an uncancelled click takes the item out. */
	private void click(Player player, int slot) {
		Inventory inventory = player.getOpenInventory();
		if (inventory == null) {
			out.println(player.getName() + " has no inventory open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
		ItemStack item = event.getCurrentItem();
		pluginManager.callEvent(event);
		if (!event.isCancelled() && item != null) {
			inventory.setItem(slot, null);
			out.println(player.getName() + " takes " + item + " out of slot " + slot);
		}
	}

	/** Runs a command line, without its slash, for the sender through the enabled plugin that declares it. */
	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = plugin.getCommand(words[0].toLowerCase());
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return true;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}
}
