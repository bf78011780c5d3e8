/*
 * Lets a permitted player ask whether another online player is flying right now, and answers in
 * chat with the plugin prefix. onCommand checks, in order, the sender type, the permission, the
 * argument count and the target lookup.
 */
package commands;

import de.MiveDex.BugFlyMain;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CheckFly_CMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player)cs;
			// Either the wildcard node or this command's own node is enough.
			if (p.hasPermission("easyfly.*") || p.hasPermission("easyfly.checkfly")) {
				// The single argument is the target name; zero or two or more arguments print the
				// usage line instead.
				if (args.length == 1) {
				try {
					// an offline target is null and ends up in the catch below
					Player p2 = Bukkit.getPlayer(args[0]);
					// isFlying reports actual flight, so a player who is allowed to fly but stands
					// on the ground is reported as not flying.
					if (p2.isFlying()) {
						p.sendMessage(BugFlyMain.Prefix + " §cThe Player: §6" + p2.getName() + "§c is flying! ");
					} else {
						p.sendMessage(BugFlyMain.Prefix +" §cThe Player: §6" + p2.getName() + "§c isn´t flying");
					}
				} catch (Exception ex) {
					p.sendMessage(BugFlyMain.Prefix + " §cThe Player §6" + args[0] + "§c isn´t online !");
				}
				} else {
					p.sendMessage(BugFlyMain.Prefix + " §cUsage: §3/checkfly §c<Player>");
				}
			} else {
				p.sendMessage(BugFlyMain.Prefix + " §cNo Permission !");
			}
			
			
		} else {
			cs.sendMessage(BugFlyMain.Prefix + " §cOnly Player !");
		}
		// Returning true in every branch stops Bukkit from also printing the usage text from
		// plugin.yml.
		return true;
	}

}
