/*
 * Drives the EasyFly plug-in end to end. One Server is built before any test, both plug-ins are
 * loaded from their plugin.yml, and only EasyFly is enabled. Each test feeds console lines through
 * run, which clears the shared printed buffer first, so its assertions read only what those lines
 * printed. Server, players and plug-in state last across tests, whose order JUnit does not fix, so
 * each test uses fresh player names and sets ServerManager itself where it matters.
 */
package de.MiveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Loads the plug-in from its plugin.yml into the stand-in server, which lives as long as the test
 * JVM (so does BugFlyMain's state), and acts as players and the console. Each test has its own
 * players.
 */
public class EasyFlyTest {
	/**
	 * Written and read back as UTF-8, so the § colour codes and ´ in the expected messages compare
	 * exactly.
	 */
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private static Server server;
	private static PluginManager plugins;
	private static JavaPlugin easyFly;
	private static JavaPlugin serverManager;

	@BeforeClass
	public static void startServer() throws Exception {
		// The constructor also stores itself in Bukkit.server, and enablePlugin prints through
		// Bukkit.getServer(), so it must come before any plug-in is enabled.
		server = new Server(new PrintStream(printed, true, "UTF-8"));
		plugins = server.getPluginManager();
		// target/classes must already hold the compiled plug-in with its plugin.yml, or loadPlugin
		// throws FileNotFoundException.
		easyFly = plugins.loadPlugin(new File("target/classes"));
		// Loaded but not enabled: getPlugin only searches enabled plug-ins, so ServerManager
		// counts as present only after enablePlugin.
		serverManager = plugins.loadPlugin(new File("stubs/servermanager"));
		plugins.enablePlugin(easyFly);
	}

	/** Acts out console lines and returns what the server printed meanwhile. */
	private static String run(String... lines) throws Exception {
		printed.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return printed.toString("UTF-8");
	}

	/**
	 * Acts only when the state differs, since enablePlugin would list the plug-in twice and
	 * disablePlugin always calls onDisable.
	 */
	private static void loadServerManager(boolean loaded) {
		if (loaded && plugins.getPlugin("ServerManager") == null) {
			plugins.enablePlugin(serverManager);
		} else if (!loaded && plugins.getPlugin("ServerManager") != null) {
			plugins.disablePlugin(serverManager);
		}
	}

	/**
	 * Re-enabling prints EasyFly's banner again, which reflects whether ServerManager is enabled
	 * at that moment.
	 */
	private static String restartEasyFly() throws Exception {
		printed.reset();
		plugins.disablePlugin(easyFly);
		plugins.enablePlugin(easyFly);
		return printed.toString("UTF-8");
	}

	/** The names of the enchanted items in the last menu that the output shows opened. */
	private static Set<String> highlighted(String output) {
		Set<String> names = new TreeSet<String>();
		// Output before the last " opens " is dropped so earlier menus don't count; output with no
		// menu makes substring throw. FEATHER x1 "§6Fly ON" enchanted yields Fly ON.
		Matcher item = Pattern.compile("\"§6([^\"]*)\" enchanted").matcher(output.substring(output.lastIndexOf(" opens ")));
		while (item.find()) {
			names.add(item.group(1));
		}
		return names;
	}

	private static Set<String> set(String... names) {
		return new TreeSet<String>(Arrays.asList(names));
	}

	@Test
	public void enableBannerShowsPluginYmlAndWhetherServerManagerIsThere() throws Exception {
		loadServerManager(false);
		String without = restartEasyFly();
		assertTrue(without.contains("§6§lPlugin §adeaktiviert !"));
		assertTrue(without.contains("§7[§6EasyFly§7] §c§lServerManager not found support disabeld ! "));
		assertTrue(without.contains("       §6§lEasyFly 1.0\n       §4§lby [MiveDex]"));

		loadServerManager(true);
		assertTrue(restartEasyFly().contains("[§a§lServerManager support enabeld!§r]\n        §e§lVersion:§c 1.0"));
	}

	@Test
	public void flyOpensTheMenuWithTheBackButtonOnlyWhileServerManagerIsThere() throws Exception {
		loadServerManager(true);
		String menu = run("join Mia easyfly.*", "Mia /fly");
		assertTrue(menu.contains("Mia opens \"§6»EasyFly\"\n  0 FEATHER x1 \"§6Fly ON\""));
		assertTrue(menu.contains("  4 BARRIER x1 \"§4Zurück\""));
		assertTrue(menu.contains("  17 STAINED_GLASS_PANE x1 \"§c\"\nMia hears CAT_MEOW"));
		// A new player starts with flight off and normal speed.
		assertEquals(set("Fly OFF", "Normaler Speed"), highlighted(menu));

		loadServerManager(false);
		// Slot 4 becomes a filler pane as soon as ServerManager is disabled, with no rejoin.
		assertTrue(run("Mia /fly").contains("  4 STAINED_GLASS_PANE x1 \"§c\""));
	}

	@Test
	public void flyNeedsAPermissionAndAPlayer() throws Exception {
		assertTrue(run("join Noa easy.gui", "Noa /fly").contains("Noa opens"));
		assertTrue(run("join Ned", "Ned /fly").contains("to Ned: §7[§6EasyFly§7] §cNo Permission !"));
		assertTrue(run("/fly").contains("§7[§6EasyFly§7] §cOnly Players !"));
	}

	@Test
	public void menuTurnsFlightOnAndOffHighlightingOneState() throws Exception {
		String on = run("join Ben easyfly.*", "Ben /fly", "Ben click 0");
		assertTrue(on.contains("Ben allow-flight true\nBen closes \"§6»EasyFly\"\nto Ben: §7[§6EasyFly§7] §cYou can Fly Now !"));
		// Clicking slot 0 while flight is already on still leaves Fly ON, so the click sets the
		// state rather than toggling it.
		assertEquals(set("Fly ON", "Normaler Speed"), highlighted(run("Ben /fly", "Ben click 0", "Ben /fly")));

		// The menu opened at the end of the previous run is still open, so slot 8 can be clicked
		// straight away.
		String off = run("Ben click 8", "Ben /fly");
		assertTrue(off.contains("Ben allow-flight false\nBen closes \"§6»EasyFly\"\nto Ben: §7[§6EasyFly§7] §cYou can`t fly now ! "));
		assertEquals(set("Fly OFF", "Normaler Speed"), highlighted(off));
	}

	@Test
	public void speedArrowsSetTheFlySpeedHighlightingOneArrow() throws Exception {
		run("join Eve easyfly.*", "Eve /fly", "Eve click 6", "Eve /fly", "Eve click 6");
		// slots and names run in step: i = 2 clicks slot 10 and expects fly speed 0.3, a Speed 3.0
		// message and Dreifacher Speed highlighted.
		int[] slots = {2, 6, 10, 12, 14, 16};
		String[] names = {"Normaler", "Doppelter", "Dreifacher", "Vierfacher", "Fuenfacher", "Sechsfacher"};
		for (int i = 0; i < slots.length; i++) {
			String picked = run("Eve /fly", "Eve click " + slots[i], "Eve /fly");
			assertTrue(picked.contains("Eve fly speed 0." + (i + 1)));
			assertTrue(Pattern.compile("to Eve: .*Speed: ?§3 ?" + (i + 1) + "\\.0").matcher(picked).find());
			assertEquals(set("Fly OFF", names[i] + " Speed"), highlighted(picked));
		}
	}

	@Test
	public void fillerPanesStayAndTheBackButtonRunsServerManagersCommand() throws Exception {
		loadServerManager(true);
		String clicks = run("join Fay easyfly.*", "Fay /fly", "Fay click 1", "Fay click 4");
		// The server only prints "takes" for an uncancelled click on an item, so its absence shows
		// the filler click was cancelled.
		assertFalse(clicks.contains("Fay takes"));
		assertTrue(clicks.contains("Fay closes \"§6»EasyFly\"\nFay runs /sm"));
	}

	@Test
	public void checkFlyTellsWhetherAPlayerIsFlying() throws Exception {
		// Dan can only start flying through toggleflight after setfly has granted flight.
		run("join Cat easyfly.checkfly easyfly.setfly", "join Dan", "Cat /setfly Dan", "Dan toggleflight");
		// "da" should reach Dan through Bukkit.getPlayer, which falls back to the first online
		// name starting with it, ignoring case.
		assertTrue(run("Cat /checkfly da").contains("to Cat: §7[§6EasyFly§7] §cThe Player: §6Dan§c is flying! "));
		run("Dan toggleflight");
		assertTrue(run("Cat /checkfly Dan").contains("to Cat: §7[§6EasyFly§7] §cThe Player: §6Dan§c isn´t flying"));
	}

	@Test
	public void setFlyAndRemoveFlyChangeTheTargetsFlight() throws Exception {
		run("join Ivy easyfly.setfly easyfly.removefly", "join Jon");
		// endsWith pins the order: the target is told, flight is granted, the sound plays, then
		// the sender is told.
		assertTrue(run("Ivy /setfly Jon").endsWith("to Jon: §7[§6EasyFly§7] §cThe Player §6Ivy§c set the Fly-Mode for you !\n"
				+ "Jon allow-flight true\nJon hears EXPLODE\nto Ivy: §7[§6EasyFly§7] §cThe Player §6Jon§c can Fly now !\n"));
		assertTrue(run("Ivy /removefly Jon").endsWith("to Jon: §7[§6EasyFly§7]§c The Player §6Ivy §cremoved the Fly-Mode for you !\n"
				+ "Jon allow-flight false\nJon hears EXPLODE\nto Ivy: §7[§6EasyFly§7]§cThe Player §6Jon§c can´t Fly now !\n"));
	}

	@Test
	public void flightCommandsRefuseOfflineTargetsWrongUsageStrangersAndTheConsole() throws Exception {
		run("join Gus easyfly.*", "join Hal");
		for (String command : new String[] {"checkfly", "setfly", "removefly"}) {
			assertTrue(run("Gus /" + command + " Nobody").contains("§6Nobody§c isn´t online !"));
			assertTrue(run("Gus /" + command + " Hal Gus").contains("to Gus: §7[§6EasyFly§7] §cUsage: §3/" + command + " §c<Player>"));
			assertTrue(run("Hal /" + command + " Gus").contains("to Hal: §7[§6EasyFly§7] §cNo Permission !"));
			// matches requires the console output to be this one line plus trailing whitespace.
			assertTrue(run("/" + command + " Gus").matches("§7\\[§6EasyFly§7\\] ?§cOnly Player !\\s*"));
		}
	}

	@Test
	public void joinClearsFlightAndQuitForgetsTheStateAndSpeed() throws Exception {
		assertTrue(run("join Liv easyfly.*").contains("Liv allow-flight false"));
		// After the quit, the rejoin builds a new Player at default speed, and the menu must show
		// nothing kept for Liv.
		String rejoined = run("Liv /fly", "Liv click 0", "Liv /fly", "Liv click 16", "quit Liv", "join Liv easyfly.*", "Liv /fly");
		assertEquals(set("Fly OFF", "Normaler Speed"), highlighted(rejoined));
	}
}
