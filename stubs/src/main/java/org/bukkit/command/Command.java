// Stand-in for the Bukkit API: only what the plug-in calls, written from its calls.
package org.bukkit.command;

/** A command that a sender runs; the plug-in only receives it. */
public abstract class Command {
}
