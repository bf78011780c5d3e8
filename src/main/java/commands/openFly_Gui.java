/*
 * Opens the inventory built by untils.createInventory for a player holding the wildcard node or
 * easy.gui. Players without either node, and senders that are not players, get a refusal message
 * instead.
 */
package commands;

import Untils.untils;

import de.MiveDex.BugFlyMain;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class openFly_Gui implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command command, String label, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player)cs;
			if (p.hasPermission("easyfly.*") || p.hasPermission("easy.gui")) {
				untils.createInventory(p);
			} else {
				p.sendMessage(BugFlyMain.Prefix + " §cNo Permission !");
			}
		} else {
			cs.sendMessage(BugFlyMain.Prefix + " §cOnly Players !");
		}
		
		// True, so Bukkit adds no usage text.
		return true;
	}

}
