/*
 * Builds the "§6»EasyFly" menu for one player and opens it, with a sound. Each button is an item
 * whose display name Inventory_Listener matches on click, so names and title here must stay in
 * step with that class. Buttons reflecting the player's current choice get an enchantment glint,
 * decided by the player's name being in BugFlyMain's ON, OFF or Speed0 to Speed5 lists. Filler
 * panes occupy every odd slot.
 */
package Untils;

import de.MiveDex.BugFlyMain;
import de.MiveDex.Servermanager_Support;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class untils {

	
	 public static void createInventory(Player p) {
		   
		 // There is no holder, and 18 slots give two rows of nine.
		 Inventory inv = Bukkit.createInventory(null, 18, "§6»EasyFly");
		 ItemStack ON = new ItemStack(Material.FEATHER);
		 ItemMeta Flyon = ON.getItemMeta();
			Flyon.setDisplayName("§6Fly ON");
		 // The enchantment only adds a glint marking the current state. true allows level 10
		 // beyond the normal cap, and it is added before setItemMeta so it shows.
		 if(BugFlyMain.ON.contains(p.getName())){
		 	  Flyon.addEnchant(Enchantment.DURABILITY, 10, true);
		 	}
		 ON.setItemMeta(Flyon);
		 
		 ItemStack OFF = new ItemStack(Material.ANVIL);
		 ItemMeta Flyoff = OFF.getItemMeta();
			Flyoff.setDisplayName("§6Fly OFF");
		 if(BugFlyMain.OFF.contains(p.getName())){
			  Flyoff.addEnchant(Enchantment.DURABILITY, 10, true);
			}
		 OFF.setItemMeta(Flyoff); 
		 
		 
		 // Arrow stacks of 1 to 6 items show the speed levels. Each one glints if the player's
		 // name is in Speed0 to Speed5 respectively.
		 ItemStack speedNormal = new ItemStack(Material.ARROW);
		 ItemMeta speedNormalMeta = speedNormal.getItemMeta();
		 speedNormalMeta.setDisplayName("§6Normaler Speed");
		 if(BugFlyMain.Speed0.contains(p.getName())){
          speedNormalMeta.addEnchant(Enchantment.LUCK, 10, true);
          }
		 speedNormal.setItemMeta(speedNormalMeta);
		 
		 ItemStack speedDoppelt = new ItemStack(Material.ARROW,2);
		 ItemMeta speedDoppeltMeta = speedDoppelt.getItemMeta();
		 speedDoppeltMeta.setDisplayName("§6Doppelter Speed");
		 if(BugFlyMain.Speed1.contains(p.getName())){
	          speedDoppeltMeta.addEnchant(Enchantment.LUCK, 10, true);
	          }
		 speedDoppelt.setItemMeta(speedDoppeltMeta);
		 
		 ItemStack speedDreifach = new ItemStack(Material.ARROW,3);
		 ItemMeta speedDreifachMeta = speedDreifach.getItemMeta();
		 speedDreifachMeta.setDisplayName("§6Dreifacher Speed");
		 if(BugFlyMain.Speed2.contains(p.getName())){
	          speedDreifachMeta.addEnchant(Enchantment.LUCK, 10, true);
	          }
		 speedDreifach.setItemMeta(speedDreifachMeta);
		 
		 ItemStack speedVierfach = new ItemStack(Material.ARROW,4);
		 ItemMeta speedVierfachMeta = speedVierfach.getItemMeta();
		 speedVierfachMeta.setDisplayName("§6Vierfacher Speed");
		 if(BugFlyMain.Speed3.contains(p.getName())){
	          speedVierfachMeta.addEnchant(Enchantment.LUCK, 10, true);
	          }
		 speedVierfach.setItemMeta(speedVierfachMeta);
		 
		 ItemStack speedFuenfach = new ItemStack(Material.ARROW,5);
		 ItemMeta speedFuenfachMeta = speedFuenfach.getItemMeta();
		 speedFuenfachMeta.setDisplayName("§6Fuenfacher Speed");
		 if(BugFlyMain.Speed4.contains(p.getName())){
	          speedFuenfachMeta.addEnchant(Enchantment.LUCK, 10, true);
	          }
		 speedFuenfach.setItemMeta(speedFuenfachMeta);
		 
		 ItemStack speedSechsfach = new ItemStack(Material.ARROW,6);
		 ItemMeta speedSechsfachMeta = speedSechsfach.getItemMeta();
		 speedSechsfachMeta.setDisplayName("§6Sechsfacher Speed");
		 if(BugFlyMain.Speed5.contains(p.getName())){
	          speedSechsfachMeta.addEnchant(Enchantment.LUCK, 10, true);
	          }
		 speedSechsfach.setItemMeta(speedSechsfachMeta);
		 
		 // One pane instance is placed in every filler slot. Its name "§c" is what the Glas
		 // handler matches to block taking it.
		 ItemStack cler = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
		 ItemMeta clerm = cler.getItemMeta();
		 clerm.setDisplayName("§c");
		 cler.setItemMeta(clerm);
		   
		 ItemStack back = new ItemStack(Material.BARRIER);
		 ItemMeta backMeta = back.getItemMeta();
		 backMeta.setDisplayName("§4Zurück");
		 back.setItemMeta(backMeta);
		   
		   
		   
		   
		   // Buttons go on even slots and fillers on odd ones. Top row: feather 0, arrows 2 and 6,
		   // back or filler at 4, anvil 8. Bottom row: arrows 10, 12, 14, 16.
		   inv.setItem(0, ON);
		   inv.setItem(1, cler);
		   inv.setItem(2, speedNormal);
		   inv.setItem(3, cler);
		  // This uses the same check as Inventory_Listener.back, so the barrier appears only when
		  // that handler will act on it.
		  if(Servermanager_Support.checkServerManager()){
		   inv.setItem(4, back);
		   }else{
		   inv.setItem(4, cler);	   
		   }
		   inv.setItem(5, cler);
		   inv.setItem(6, speedDoppelt);
		   inv.setItem(7, cler);
		   inv.setItem(8, OFF);
		   inv.setItem(9, cler);
		   inv.setItem(10, speedDreifach);
		   inv.setItem(11, cler);
		   inv.setItem(12, speedVierfach);
		   inv.setItem(13, cler);
		   inv.setItem(14, speedFuenfach);
		   inv.setItem(15, cler);
		   inv.setItem(16, speedSechsfach);
		   inv.setItem(17, cler);
		   
		   p.openInventory(inv);
		   // The sound plays at the player's own location with volume and pitch 1.
		   p.playSound(p.getLocation(), Sound.CAT_MEOW, 1, 1);
		}	
}
