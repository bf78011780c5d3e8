/*
 * Turns clicks in the chest menu titled "§6»EasyFly" into flight settings for the player who
 * clicked. Each handler first checks the menu title, then compares the clicked item's display name
 * with its own button. On a match it cancels the click, changes flight permission or fly speed,
 * closes the menu and sends a message. It then updates the name lists in BugFlyMain (ON/OFF and
 * Speed0 to Speed5), which untils.createInventory reads the next time the menu opens to decide
 * which buttons glint. Exceptions inside the name checks are swallowed.
 */
package Untils;

import de.MiveDex.BugFlyMain;
import de.MiveDex.Servermanager_Support;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inventory_Listener implements Listener{
   public static boolean OFF = true;
   /**
    * Scales fly speed for chat output: the values 0.1f to 0.6f set below are shown as about 1 to
    * 6.
    */
   static int Mal10 = 10;

  


@EventHandler
 public void FlyOn(InventoryClickEvent e){
  	 // getWhoClicked returns a HumanEntity. The cast assumes a Player and runs before the title
  	 // check, so it applies to clicks in any inventory.
  	 Player p = (Player) e.getWhoClicked();
  	 ItemStack ON = new ItemStack(Material.FEATHER);
	 ItemMeta Flyon = ON.getItemMeta();
		Flyon.setDisplayName("§6Fly ON");
	 ON.setItemMeta(Flyon); 
	 
	 if(BugFlyMain.ON.contains(p.getName())){
	 	  Flyon.addEnchant(Enchantment.DURABILITY, 10, true);
	 	}
	 // The title must match the one given in untils.createInventory; case is ignored.
	 if (e.getInventory().getName().equalsIgnoreCase("§6»EasyFly")) {
			try {
				// Buttons are told apart only by display name, color codes included. A click on an
				// empty slot or outside the window can make getCurrentItem or getItemMeta yield
				// null. The empty catch then leaves the click uncancelled and does nothing else.
				if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§6Fly ON")) {
					// Cancelling keeps the feather in the menu instead of letting the player take
					// it.
					e.setCancelled(true);
					p.getInventory();
					// This only grants permission to fly; the player still has to start flying.
					p.setAllowFlight(true);
					p.closeInventory();
					p.sendMessage(BugFlyMain.Prefix + " §cYou can Fly Now !");
					// Adding to ON and removing from OFF makes the next menu glint the ON button
					// instead of the OFF one.
					BugFlyMain.ON.add(p.getName());
					BugFlyMain.OFF.remove(p.getName());
					 } }catch (Exception e1) {}}}
 
@EventHandler
public void FlyOff(InventoryClickEvent e){  
  	 Player p = (Player) e.getWhoClicked();
  	 ItemStack OFF = new ItemStack(Material.ANVIL);
	 ItemMeta Flyoff = OFF.getItemMeta();
		Flyoff.setDisplayName("§6Fly OFF");
	 OFF.setItemMeta(Flyoff); 
	 if(BugFlyMain.OFF.contains(p.getName())){
		  Flyoff.addEnchant(Enchantment.DURABILITY, 10, true);
		}
	 if (e.getInventory().getName().equalsIgnoreCase("§6»EasyFly")) {
			try {
				if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§6Fly OFF")) {
					// Same pattern as FlyOn, reversed: flight permission is revoked and the name
					// moves from ON to OFF.
					e.setCancelled(true);
					p.getInventory();
					p.setAllowFlight(false);
					p.closeInventory();
					p.sendMessage(BugFlyMain.Prefix + " §cYou can`t fly now ! ");
					BugFlyMain.ON.remove(p.getName());
			        BugFlyMain.OFF.add(p.getName());
					
				}
			} catch (Exception e1) {
			}
			
	}
}

@EventHandler
public void NormalerSpeed(InventoryClickEvent e){
	 Player p = (Player) e.getWhoClicked();
	 ItemStack speedNormal = new ItemStack(Material.ARROW);
	 ItemMeta speedNormalMeta = speedNormal.getItemMeta();
	 speedNormalMeta.setDisplayName("§6Normaler Speed");
	 speedNormal.setItemMeta(speedNormalMeta);
	 if(BugFlyMain.Speed0.contains(p.getName())){
	 	  speedNormalMeta.addEnchant(Enchantment.LUCK, 10, true);
	 	}
	 if (e.getInventory().getName().equalsIgnoreCase("§6»EasyFly")) {
			try {
				if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§6Normaler Speed")) {
					e.setCancelled(true);
					p.getInventory();
					// 0.1f is the default Bukkit fly speed, reported as about 1 after scaling by
					// Mal10.
					p.setFlySpeed(0.1f);
					p.closeInventory();
					// getFlySpeed is read after setFlySpeed, so the message shows the new value,
					// e.g. 0.1f * 10 gives about 1.
					p.sendMessage(BugFlyMain.Prefix + " §cSpeed: §3" + p.getFlySpeed() * Mal10);
					// The chosen level's list gains the name and the other five speed lists lose
					// it. Speed0 to Speed5 follow the six arrow buttons in order, so
					// createInventory then glints only this stack.
					BugFlyMain.Speed0.add(p.getName());
					if(BugFlyMain.Speed1.contains(p.getName())){
						  BugFlyMain.Speed1.remove(p.getName());
					}
					if(BugFlyMain.Speed2.contains(p.getName())){
						  BugFlyMain.Speed2.remove(p.getName());
					}
					if(BugFlyMain.Speed3.contains(p.getName())){
						  BugFlyMain.Speed3.remove(p.getName());
					}
					if(BugFlyMain.Speed4.contains(p.getName())){
						  BugFlyMain.Speed4.remove(p.getName());
					}
					if(BugFlyMain.Speed5.contains(p.getName())){
						  BugFlyMain.Speed5.remove(p.getName());
					}
					 
			        
					
			     } } catch (Exception e1) {}}
	}
	
	
@EventHandler
public void DoppelterSpeed(InventoryClickEvent e){
	Player p = (Player) e.getWhoClicked();
	 ItemStack speedDoppelt = new ItemStack(Material.ARROW,2);
	 ItemMeta speedDoppeltMeta = speedDoppelt.getItemMeta();
	 speedDoppeltMeta.setDisplayName("§6Doppelter Speed");
	 speedDoppelt.setItemMeta(speedDoppeltMeta);
	  if(BugFlyMain.Speed1.contains(p.getName())){
          speedDoppeltMeta.addEnchant(Enchantment.LUCK, 10, true);
          }
      if (e.getInventory().getName().equalsIgnoreCase("§6»EasyFly")) {
          try {
              if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Doppelter Speed")) {
                 e.setCancelled(true);
                 p.getInventory();
                 // Each higher button adds 0.1f; here 0.2f, reported as about 2.
                 p.setFlySpeed(0.20f);
                 p.closeInventory();
                 p.sendMessage(BugFlyMain.Prefix + " §cSpeed: §3" + p.getFlySpeed() * Mal10);
                 // Same list handling as NormalerSpeed, with Speed1 as the chosen list.
                 BugFlyMain.Speed1.add(p.getName());
				if(BugFlyMain.Speed0.contains(p.getName())){
					  BugFlyMain.Speed0.remove(p.getName());
				}
				if(BugFlyMain.Speed2.contains(p.getName())){
					  BugFlyMain.Speed2.remove(p.getName());
				}
				if(BugFlyMain.Speed3.contains(p.getName())){
					  BugFlyMain.Speed3.remove(p.getName());
				}
				if(BugFlyMain.Speed4.contains(p.getName())){
					  BugFlyMain.Speed4.remove(p.getName());
				}
				if(BugFlyMain.Speed5.contains(p.getName())){
					  BugFlyMain.Speed5.remove(p.getName());
				}
				 
               }
            }  catch (Exception e1) {}}}

@EventHandler
public void DreifacherSpeed(InventoryClickEvent e){
	Player p = (Player) e.getWhoClicked();
	 ItemStack speedDreifach = new ItemStack(Material.ARROW,3);
	 ItemMeta speedDreifachMeta = speedDreifach.getItemMeta();
	 speedDreifachMeta.setDisplayName("§6Dreifacher Speed");
	 speedDreifach.setItemMeta(speedDreifachMeta);
	 if(BugFlyMain.Speed2.contains(p.getName())){
         speedDreifachMeta.addEnchant(Enchantment.LUCK, 10, true);
         }
     if (e.getInventory().getName().equalsIgnoreCase("§6»EasyFly")) {
         try {
             if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Dreifacher Speed")) {
                e.setCancelled(true);
                p.getInventory();
                // Third level: 0.3f, reported as about 3.
                p.setFlySpeed(0.30f);
                p.closeInventory();
                p.sendMessage(BugFlyMain.Prefix + "§c Speed:§3 " + p.getFlySpeed() * Mal10);
                // Speed2 gains the name; Speed0, 1, 3, 4 and 5 lose it.
                BugFlyMain.Speed2.add(p.getName());
				if(BugFlyMain.Speed0.contains(p.getName())){
					  BugFlyMain.Speed0.remove(p.getName());
				}
				if(BugFlyMain.Speed1.contains(p.getName())){
					  BugFlyMain.Speed1.remove(p.getName());
				}
				if(BugFlyMain.Speed3.contains(p.getName())){
					  BugFlyMain.Speed3.remove(p.getName());
				}
				if(BugFlyMain.Speed4.contains(p.getName())){
					  BugFlyMain.Speed4.remove(p.getName());
				}
				if(BugFlyMain.Speed5.contains(p.getName())){
					  BugFlyMain.Speed5.remove(p.getName());
				}
				 
              }
           } catch (Exception e1) {}}}
	 
@EventHandler
public void VierfacherSpeed(InventoryClickEvent e){
	Player p = (Player) e.getWhoClicked();
	 ItemStack speedVierfach = new ItemStack(Material.ARROW,4);
	 ItemMeta speedVierfachMeta = speedVierfach.getItemMeta();
	 speedVierfachMeta.setDisplayName("§6Vierfacher Speed");
	 speedVierfach.setItemMeta(speedVierfachMeta);
	 if(BugFlyMain.Speed3.contains(p.getName())){
         speedVierfachMeta.addEnchant(Enchantment.LUCK, 10, true);
         }
     if (e.getInventory().getName().equalsIgnoreCase("§6»EasyFly")) {
         try {
             if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Vierfacher Speed")) {
                e.setCancelled(true);
                p.getInventory();
                // Fourth level: 0.4f, reported as about 4.
                p.setFlySpeed(0.40f);
                p.closeInventory();
                p.sendMessage(BugFlyMain.Prefix + " §cSpeed: §3" + p.getFlySpeed() * Mal10);
                // The removals come in a different order here, but all five other lists (Speed0,
                // 1, 2, 4, 5) are still cleared.
                BugFlyMain.Speed3.add(p.getName());
				if(BugFlyMain.Speed1.contains(p.getName())){
					  BugFlyMain.Speed1.remove(p.getName());
				}
				if(BugFlyMain.Speed2.contains(p.getName())){
					  BugFlyMain.Speed2.remove(p.getName());
				}
				if(BugFlyMain.Speed0.contains(p.getName())){
					  BugFlyMain.Speed0.remove(p.getName());
				}
				if(BugFlyMain.Speed4.contains(p.getName())){
					  BugFlyMain.Speed4.remove(p.getName());
				}
				if(BugFlyMain.Speed5.contains(p.getName())){
					  BugFlyMain.Speed5.remove(p.getName());
				}
				 
              }
           } catch (Exception e1) {}}}

@EventHandler
public void FuenfacherSpeed(InventoryClickEvent e){
	Player p = (Player) e.getWhoClicked();
	 ItemStack speedFuenfach = new ItemStack(Material.ARROW,5);
	 ItemMeta speedFuenfachMeta = speedFuenfach.getItemMeta();
	 speedFuenfachMeta.setDisplayName("§6Fuenfacher Speed");
	 speedFuenfach.setItemMeta(speedFuenfachMeta);
	 if(BugFlyMain.Speed4.contains(p.getName())){
         speedFuenfachMeta.addEnchant(Enchantment.LUCK, 10, true);
         }
     if (e.getInventory().getName().equalsIgnoreCase("§6»EasyFly")) {
         try {
             if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Fuenfacher Speed")) {
                e.setCancelled(true);
                p.getInventory();
                // Fifth level: 0.5f, reported as about 5.
                p.setFlySpeed(0.50F);
                p.closeInventory();
                p.sendMessage(BugFlyMain.Prefix + "§c Speed: §3" + p.getFlySpeed() * Mal10);
                // Speed4 gains the name; Speed0, 1, 2, 3 and 5 lose it.
                BugFlyMain.Speed4.add(p.getName());
				if(BugFlyMain.Speed0.contains(p.getName())){
					  BugFlyMain.Speed0.remove(p.getName());
				}
				if(BugFlyMain.Speed2.contains(p.getName())){
					  BugFlyMain.Speed2.remove(p.getName());
				}
				if(BugFlyMain.Speed3.contains(p.getName())){
					  BugFlyMain.Speed3.remove(p.getName());
				}
				if(BugFlyMain.Speed1.contains(p.getName())){
					  BugFlyMain.Speed1.remove(p.getName());
				}
				if(BugFlyMain.Speed5.contains(p.getName())){
					  BugFlyMain.Speed5.remove(p.getName());
				}
				 
              }
           } catch (Exception e1) {}}}
	
@EventHandler
public void SechsfacherSpeed(InventoryClickEvent e){
	 Player p = (Player) e.getWhoClicked();
	 ItemStack speedSechsfach = new ItemStack(Material.ARROW,6);
	 ItemMeta speedSechsfachMeta = speedSechsfach.getItemMeta();
	 speedSechsfachMeta.setDisplayName("§6Sechsfacher Speed");
	 speedSechsfach.setItemMeta(speedSechsfachMeta);
	 if(BugFlyMain.Speed5.contains(p.getName())){
         speedSechsfachMeta.addEnchant(Enchantment.LUCK, 10, true);
         }
     if (e.getInventory().getName().equalsIgnoreCase("§6»EasyFly")) {
         try {
             if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Sechsfacher Speed")) {
                e.setCancelled(true);
                p.getInventory();
                // Sixth and highest level: 0.6f, reported as about 6.
                p.setFlySpeed(0.60f);
                p.closeInventory();
                p.sendMessage(BugFlyMain.Prefix + "§c Speed: §3" + p.getFlySpeed() * Mal10);
                // Speed5 gains the name; Speed0 to Speed4 lose it.
                BugFlyMain.Speed5.add(p.getName());
				if(BugFlyMain.Speed0.contains(p.getName())){
					  BugFlyMain.Speed0.remove(p.getName());
				}
				if(BugFlyMain.Speed2.contains(p.getName())){
					  BugFlyMain.Speed2.remove(p.getName());
				}
				if(BugFlyMain.Speed3.contains(p.getName())){
					  BugFlyMain.Speed3.remove(p.getName());
				}
				if(BugFlyMain.Speed4.contains(p.getName())){
					  BugFlyMain.Speed4.remove(p.getName());
				}
				if(BugFlyMain.Speed1.contains(p.getName())){
					  BugFlyMain.Speed1.remove(p.getName());
				}
				 
              }
           } catch (Exception e1) {}}}

   // Filler panes in the menu cannot be taken out
   @EventHandler
   public void Glas(InventoryClickEvent e){
	  Player p = (Player) e.getWhoClicked();
	  if (e.getInventory().getName().equalsIgnoreCase("§6»EasyFly")) {
         try {
      	// The panes placed by createInventory are named just "§c", so this match identifies them;
      	// button names are longer and never equal it.
      	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§c")) {
      	   e.setCancelled(true);  
      	} 
          if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§c")){
      	  e.setCancelled(true);
         } 	
      	  
         } catch (Exception e1) {}}} 
          
   @EventHandler
   public void back(InventoryClickEvent e){
	   // This handler does nothing unless this check passes. createInventory uses the same check
	   // to put the barrier in slot 4, and otherwise puts a filler pane there.
	   if(Servermanager_Support.checkServerManager()){
            Player p = (Player) e.getWhoClicked();
            ItemStack back = new ItemStack(Material.BARRIER);
	        ItemMeta backMeta = back.getItemMeta();
	        backMeta.setDisplayName("§4Zurück");
	        back.setItemMeta(backMeta);
		if (e.getInventory().getName().equalsIgnoreCase("§6»EasyFly")) {
            try {
         	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Zurück")) {
         	   e.setCancelled(true);
         	   p.getInventory();
         	   p.closeInventory();
         	   // Runs the "sm" command as this player, with that player's permissions, after the
         	   // menu has closed.
         	   p.performCommand("sm");
         	   
         	} 
               } catch (Exception e1) {}}}  	
           }		
  }
