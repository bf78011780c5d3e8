// Stand-in for the Bukkit API: only what the plug-in calls, written from its calls.
package org.bukkit;

/** Where a player stands; the stand-in's world has no places, so it holds nothing. */
public class Location {
}
