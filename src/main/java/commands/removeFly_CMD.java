/*
 * Lets a permitted player take flight away from a named online player, messaging both the target
 * and the sender and playing a sound to the target. Like setfly, it checks sender type, permission
 * and argument count, then runs the lookup inside a catch.
 */
package commands;

import de.MiveDex.BugFlyMain;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class removeFly_CMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if (p.hasPermission("easyfly.*") || p.hasPermission("easyfly.removefly")) {
				if (args.length == 1) {
					try {
						// an offline target is null and ends up in the catch below
						Player p2 = Bukkit.getPlayer(args[0]);
						// The target is told before flight is removed; an offline name makes p2
						// null, so this call throws and the sender gets the not-online reply.
						p2.sendMessage(BugFlyMain.Prefix + "§c The Player §6" + p.getName() + " §cremoved the Fly-Mode for you !");
						// Taking the permission away also ends any flight in progress, so an
						// airborne target starts to fall.
						p2.setAllowFlight(false);
						p2.playSound(p2.getLocation(), Sound.EXPLODE, 1F, 1F);
						p.sendMessage(BugFlyMain.Prefix + "§cThe Player §6" + p2.getName() + "§c can´t Fly now !");
					} catch (Exception ex) {
						p.sendMessage(BugFlyMain.Prefix + "§cThe Player §6" + args[0] + "§c isn´t online !");
					}
				} else {
					// Shown when the argument count is anything but one.
					p.sendMessage(BugFlyMain.Prefix + " §cUsage: §3/removefly §c<Player>");
				}
			} else {
				p.sendMessage(BugFlyMain.Prefix + " §cNo Permission ! ");
			}
		} else {
			cs.sendMessage(BugFlyMain.Prefix + " §cOnly Player !");
		}
		return true;
	}

}
