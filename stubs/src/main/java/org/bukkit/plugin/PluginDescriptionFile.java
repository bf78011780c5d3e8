// Stand-in for the Bukkit API: only what the plug-in calls, written from its calls.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A plugin's plugin.yml: its name, version, main class, authors and commands. */
public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) {
		this.yml = yml;
	}

	public String getName() {
		return String.valueOf(yml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	public String getMain() {
		return String.valueOf(yml.get("main"));
	}

	@SuppressWarnings("unchecked")
	public List<String> getAuthors() {
		return yml.containsKey("authors") ? (List<String>) yml.get("authors") : new ArrayList<String>();
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		return yml.containsKey("commands") ? (Map<String, Object>) yml.get("commands") : new HashMap<String, Object>();
	}
}
