// Stand-in for the Bukkit API: only what the plug-in calls, written from its calls.
package org.bukkit.plugin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads plugins from their plugin.yml, keeps the enabled ones and hands each event to their listeners. */
public class PluginManager {
	/** The description of the plugin being constructed, which JavaPlugin takes. */
	public static PluginDescriptionFile loading;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	/** Reads plugin.yml at the root of a jar or folder and creates its main class. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null) {
			throw new FileNotFoundException("no plugin.yml in " + file);
		}
		try (InputStream in = yml.openStream()) {
			loading = new PluginDescriptionFile(new Yaml().<Map<String, Object>>load(in));
		}
		return (JavaPlugin) Class.forName(loading.getMain(), true, loader).getDeclaredConstructor().newInstance();
	}

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	/** The enabled plugin of that name, or null. */
	public Plugin getPlugin(String name) {
		for (JavaPlugin plugin : plugins) {
			if (plugin.getDescription().getName().equals(name)) {
				return plugin;
			}
		}
		return null;
	}

	public void enablePlugin(JavaPlugin plugin) {
		Bukkit.getServer().out.println("Enabling " + plugin.getDescription().getName() + " " + plugin.getDescription().getVersion());
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		plugins.remove(plugin);
		handlers.removeIf(handler -> handler.plugin == plugin);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	/** Calls every handler whose parameter takes this event; one that throws is reported and the rest go on. */
	public void callEvent(Object event) {
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Bukkit.getServer().out.println("Could not pass " + event.getClass().getSimpleName() + " to "
							+ handler.plugin.getDescription().getName() + ": " + (e.getCause() == null ? e : e.getCause()));
				}
			}
		}
	}
}
