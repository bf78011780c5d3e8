// Stand-in for the Bukkit API: only what the plug-in calls, written from its calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;

/** A plugin loaded from its plugin.yml; on its own it does nothing more. */
public class JavaPlugin implements Plugin {
	/** Taken before a subclass's field initialisers run, so that they can read it. */
	private final PluginDescriptionFile description = PluginManager.loading;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	public JavaPlugin() {
		for (String name : description.getCommands().keySet()) {
			commands.put(name, new PluginCommand());
		}
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** The command declared in plugin.yml under that name, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
