// Stand-in for the Bukkit API: only what the plug-in calls, written from its calls.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** An online player; the server prints what it receives, hears and sees, and each change to its flight. */
public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;
	private final Inventory inventory = new Inventory("Inventory", 36);
	private final Location location = new Location();
	private Inventory openInventory;
	private boolean allowFlight;
	private boolean flying;
	private float flySpeed = 0.1f;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	private void print(String text) {
		Bukkit.getServer().out.println(name + " " + text);
	}

	public String getName() {
		return name;
	}

	/**
	 * Only the exact strings given at join count, so ops and plugin.yml defaults grant nothing
	 * here, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().out.println("to " + name + ": " + message);
	}

	public boolean performCommand(String command) {
		print("runs /" + command);
		return Bukkit.getServer().dispatch(this, command);
	}

	public Location getLocation() {
		return location;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("hears " + sound);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Gives null when no menu is open, unlike Bukkit, which returns an InventoryView and never
	 * null.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		print("opens \"" + inventory.getName() + "\"");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				Bukkit.getServer().out.println("  " + slot + " " + inventory.getItem(slot));
			}
		}
	}

	public void closeInventory() {
		if (openInventory != null) {
			print("closes \"" + openInventory.getName() + "\"");
			openInventory = null;
		}
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	/** Taking flight away also ends a flight. */
	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		print("allow-flight " + allowFlight);
		if (!allowFlight && flying) {
			setFlying(false);
		}
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		if (flying && !allowFlight) {
			throw new IllegalArgumentException(name + " is not allowed to fly");
		}
		this.flying = flying;
		print("flying " + flying);
	}

	public float getFlySpeed() {
		return flySpeed;
	}

	public void setFlySpeed(float flySpeed) {
		if (flySpeed < -1 || flySpeed > 1) {
			throw new IllegalArgumentException(flySpeed + " is not between -1 and 1");
		}
		this.flySpeed = flySpeed;
		print("fly speed " + flySpeed);
	}
}
