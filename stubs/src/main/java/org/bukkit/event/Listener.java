// Stand-in for the Bukkit API: only what the plug-in calls, written from its calls.
package org.bukkit.event;

public interface Listener {
}
