/*
 * Lets a permitted player allow flight for a named online player, telling both sides and playing a
 * sound to the target. The checks run in the same order as the check and remove commands: sender
 * type, permission, argument count, then a lookup guarded by a catch.
 */
package commands;

import de.MiveDex.BugFlyMain;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetFly_CMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player)cs;
			if (p.hasPermission("easyfly.*") || p.hasPermission("easyfly.setfly")) {
				if (args.length == 1) {
					try {
						// an offline target is null and ends up in the catch below
						Player p2 = Bukkit.getPlayer(args[0]);
						// For an offline name p2 is null, so this first call throws and nothing
						// below it runs, including setAllowFlight.
						p2.sendMessage(BugFlyMain.Prefix + " §cThe Player §6" + p.getName() + "§c set the Fly-Mode for you !");
						// This only permits flight and does not make the target fly, so the target
						// still has to take off.
						p2.setAllowFlight(true);
						p2.playSound(p2.getLocation(), Sound.EXPLODE, 1F, 1F);
						p.sendMessage(BugFlyMain.Prefix + " §cThe Player §6" + p2.getName() + "§c can Fly now !");
					} catch (Exception ex) {
						p.sendMessage(BugFlyMain.Prefix + " §cThe Player §6" + args[0] + "§c isn´t online !");
					}
				} else {
					// Shown when the argument count is anything but one.
					p.sendMessage(BugFlyMain.Prefix + " §cUsage: §3/setfly §c<Player>");
				}
			} else {
				p.sendMessage(BugFlyMain.Prefix + " §cNo Permission !");
			}
		} else {
			cs.sendMessage(BugFlyMain.Prefix + "§cOnly Player !");
		}
		return true;
	}

}
