/*
 * Builds a 36-slot chest menu titled "Advanced ArmorStands", lets a player open it, and handles
 * clicks on its tiles. The Plugin constructor fills the top row with nine emerald-block tiles and
 * the last slot with a help compass, then registers the object as a click listener, so it must run
 * before showMenuh or any click reaches the handler. One inventory is kept in a field and opened
 * for every player, so all viewers share the same tiles. Clicks are told apart by title and by
 * substrings of the tile's display name; a name containing "Zombie" poses the right arm of nearby
 * armor stands.
 */
package com.leo.eaplugin;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.EulerAngle;

public class Menuh implements Listener{
	
	/**
	 * The one menu inventory opened for every player; set only by the Plugin constructor and read
	 * by showMenuh and by the click handler for its title.
	 */
	private Inventory aainvh;
	
	/**
	 * Builds nothing and registers no listener, so aainvh stays null after this constructor.
	 */
	public Menuh(Menu instance) {
		
	}
	
	public Menuh(Plugin p) {
		
		// A null holder makes a plain server inventory; 9*4 gives four rows of nine, slots 0 to
		// 35.
		aainvh = Bukkit.getServer().createInventory(null, 9*4, "Advanced ArmorStands");
		
// Each tile follows the same steps: create the stack, fetch its meta, set a yellow name and lore,
// hide attributes, then write the meta back with setItemMeta so the stack carries the changes.
ItemStack item = new ItemStack(Material.EMERALD_BLOCK, 1);
		
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName(ChatColor.YELLOW + "Zombie");
		// Lore entries of two spaces show as blank spacer lines around the description.
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("  ");
		lore.add(ChatColor.WHITE + "Gives nearby armor stands arms.");
		lore.add(ChatColor.WHITE + "Range: 2 Blocks");
		lore.add("  ");
		lore.add(ChatColor.AQUA + "Click to use!");
		meta.setLore(lore);
		// HIDE_ATTRIBUTES keeps attribute lines out of the tooltip, leaving only the name and
		// lore.
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		
		item.setItemMeta(meta);
		
		aainvh.setItem(0, item);
		
		// The stack size rises from 1 in slot 0 to 9 in slot 8, so each tile shows a different
		// count; the click handler goes by display name, not by amount.
		ItemStack item2 = new ItemStack(Material.EMERALD_BLOCK, 2);
		ItemMeta meta2 = item2.getItemMeta();
		meta2.setDisplayName(ChatColor.YELLOW + "Baseplate invisible");
		ArrayList<String> lore2 = new ArrayList<String>();
		lore2.add("  ");
		lore2.add(ChatColor.WHITE + "Makes the baseplate invisible.");
		lore2.add(ChatColor.WHITE + "Range: 1 Block");
		lore2.add("  ");
		lore2.add(ChatColor.AQUA + "Click to use!");
		meta2.setLore(lore2);
		meta2.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item2.setItemMeta(meta2);
		aainvh.setItem(1, item2);
		
		ItemStack item2b = new ItemStack(Material.EMERALD_BLOCK, 3);
		ItemMeta meta2b = item2b.getItemMeta();
		meta2b.setDisplayName(ChatColor.YELLOW + "Baseplate visible");
		ArrayList<String> lore2b = new ArrayList<String>();
		lore2b.add("  ");
		lore2b.add(ChatColor.WHITE + "Makes the baseplate visible.");
		lore2b.add(ChatColor.WHITE + "Range: 1 Block");
		lore2b.add("  ");
		lore2b.add(ChatColor.AQUA + "Click to use!");
		meta2b.setLore(lore2b);
		meta2b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item2b.setItemMeta(meta2b);
		aainvh.setItem(2, item2b);
		
		ItemStack item3 = new ItemStack(Material.EMERALD_BLOCK, 4);
		ItemMeta meta3 = item3.getItemMeta();
		meta3.setDisplayName(ChatColor.YELLOW + "Gravity off");
		ArrayList<String> lore3 = new ArrayList<String>();
		lore3.add("  ");
		lore3.add(ChatColor.WHITE + "Nearby armor stands");
		lore3.add(ChatColor.WHITE + "are not longer effected by gravity.");
		lore3.add(ChatColor.WHITE + "Range: 1 Block");
		lore3.add("  ");
		lore3.add(ChatColor.AQUA + "Click to use!");
		meta3.setLore(lore3);
		meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item3.setItemMeta(meta3);
		aainvh.setItem(3, item3);
		
		ItemStack item3b = new ItemStack(Material.EMERALD_BLOCK, 5);
		ItemMeta meta3b = item3b.getItemMeta();
		meta3b.setDisplayName(ChatColor.YELLOW + "Gravity on");
		ArrayList<String> lore3b = new ArrayList<String>();
		lore3b.add("  ");
		lore3b.add(ChatColor.WHITE + "Nearby armor stands");
		lore3b.add(ChatColor.WHITE + "are effected by gravity.");
		lore3b.add(ChatColor.WHITE + "Range: 1 Block");
		lore3b.add("  ");
		lore3b.add(ChatColor.AQUA + "Click to use!");
		meta3b.setLore(lore3b);
		meta3b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item3b.setItemMeta(meta3b);
		aainvh.setItem(4, item3b);
		
		ItemStack item4 = new ItemStack(Material.EMERALD_BLOCK, 6);
		ItemMeta meta4 = item4.getItemMeta();
		meta4.setDisplayName(ChatColor.YELLOW + "Invis");
		ArrayList<String> lore4 = new ArrayList<String>();
		lore4.add("  ");
		lore4.add(ChatColor.WHITE + "Makes nearby armor stands invisible.");
		lore4.add(ChatColor.WHITE + "Armor stands are invulnerable in this mode.");
		lore4.add(ChatColor.WHITE + "To break them make them visible again.");
		lore4.add(ChatColor.WHITE + "Range: 1 Block");
		lore4.add("  ");
		lore4.add(ChatColor.AQUA + "Click to use!");
		meta4.setLore(lore4);
		meta4.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item4.setItemMeta(meta4);
		aainvh.setItem(5, item4);
		
		ItemStack item5 = new ItemStack(Material.EMERALD_BLOCK, 7);
		ItemMeta meta5 = item5.getItemMeta();
		meta5.setDisplayName(ChatColor.YELLOW + "Visible");
		ArrayList<String> lore5 = new ArrayList<String>();
		lore5.add("  ");
		lore5.add(ChatColor.WHITE + "Makes nearby armor stands visible.");
		lore5.add(ChatColor.WHITE + "Range: 10 Blocks");
		lore5.add("  ");
		lore5.add(ChatColor.AQUA + "Click to use!");
		meta5.setLore(lore5);
		meta5.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item5.setItemMeta(meta5);
		aainvh.setItem(6, item5);
		
		ItemStack item6 = new ItemStack(Material.EMERALD_BLOCK, 8);
		ItemMeta meta6 = item6.getItemMeta();
		meta6.setDisplayName(ChatColor.YELLOW + "Small");
		ArrayList<String> lore6 = new ArrayList<String>();
		lore6.add("  ");
		lore6.add(ChatColor.WHITE + "Makes nearby armor stands small.");
		lore6.add(ChatColor.WHITE + "Range: 1 Block");
		lore6.add("  ");
		lore6.add(ChatColor.AQUA + "Click to use!");
		meta6.setLore(lore6);
		meta6.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item6.setItemMeta(meta6);
		aainvh.setItem(7, item6);
		
		ItemStack item6b = new ItemStack(Material.EMERALD_BLOCK, 9);
		ItemMeta meta6b = item6b.getItemMeta();
		meta6b.setDisplayName(ChatColor.YELLOW + "Normal Size");
		ArrayList<String> lore6b = new ArrayList<String>();
		lore6b.add("  ");
		lore6b.add(ChatColor.WHITE + "Makes nearby armor stands normal size.");
		lore6b.add(ChatColor.WHITE + "Range: 1 Block");
		lore6b.add("  ");
		lore6b.add(ChatColor.AQUA + "Click to use!");
		meta6b.setLore(lore6b);
		meta6b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item6b.setItemMeta(meta6b);
		aainvh.setItem(8, item6b);
		
		// Slot 35 is the last of the 36 slots, the bottom-right corner. The compass only carries
		// text; no click branch looks for "Help".
		ItemStack item11 = new ItemStack(Material.COMPASS, 1);
		ItemMeta meta11 = item11.getItemMeta();
		meta11.setDisplayName(ChatColor.YELLOW + "Help");
		ArrayList<String> lore11 = new ArrayList<String>();
		lore11.add("  ");
		lore11.add(ChatColor.WHITE + "Shows informations about this plugin");
		lore11.add(ChatColor.WHITE + "and all available commands!");
		lore11.add("  ");
		lore11.add(ChatColor.AQUA + "Use /aahelp");
		meta11.setLore(lore11);
		meta11.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item11.setItemMeta(meta11);
		aainvh.setItem(35, item11);
		
		// Registered last, after the inventory exists, because the handler reads aainvh.getName()
		// on every click.
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
		
	}

	/**
	 * Opens the shared aainvh itself, so every player who opens the menu sees the same inventory
	 * object.
	 */
	public void showMenuh(Player p) {
		
		p.openInventory(aainvh);
		
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		
		// getClickedInventory is null when the click lands outside the window, for example to drop
		// an item, so there is nothing to compare.
		if(e.getClickedInventory() == null) {
			
			return;
			
		}
		
		// The menu is recognised by title alone, ignoring case, so any other inventory titled
		// "Advanced ArmorStands" also reaches the handlers below. A shift-click in the player's
		// own inventory below it is cancelled, as it would move the item into the menu.
		if(!e.getClickedInventory().getName().equalsIgnoreCase(aainvh.getName())) {
			
			// getInventory returns the top inventory of the open view, which is how the menu is
			// detected while the click itself fell in the player's own slots.
			if(e.isShiftClick() && e.getInventory().getName().equalsIgnoreCase(aainvh.getName())) {
				e.setCancelled(true);
			}
			return;
			
		}
		
		// Every click in the menu is cancelled, also on tiles that no branch below handles, so no
		// item is put into the shared menu or taken out of it.
		e.setCancelled(true);
		
		// Ends on a stack with no meta or no display name, as every branch below matches on that
		// name.
		if(e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
			
			return;
			
		}
		
		if(e.getCurrentItem().getType() == Material.AIR) {
			
			return;
			
		}
		
		// getWhoClicked returns a HumanEntity; the cast gives the closeInventory and playSound
		// calls used by the branches.
		Player p = (Player) e.getWhoClicked();
		
		// contains is used because the display name starts with the yellow colour code, so an
		// exact comparison with "Zombie" would fail. The ifs are not chained with else, so a name
		// holding several keywords runs every matching branch.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Zombie")) {
			
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aashowarms"))	{
				
				// getNearbyEntities takes half-sizes, so the box reaches 2 blocks from the player
				// along each axis, 4 by 4 by 4 in all, and does not include the player.
				for(Entity entity : e.getWhoClicked().getNearbyEntities(2,2,2)) {
					
					if(entity instanceof ArmorStand) {
						
						ArmorStand armorstand = (ArmorStand) entity;
						
						// Angles are given in degrees and converted below, since EulerAngle takes
						// radians; c stays 0, so the arm has no turn about the z axis.
						double a = 240;
						double b = 20;
						double c = 0;
						
						// 240 degrees becomes about 4.19 radians.
						a = Math.toRadians(a);
						// 20 degrees becomes about 0.349 radians.
						b = Math.toRadians(b);
						
						// The pose is about 4.19 radians about x and 0.349 about y, the same for
						// each armor stand found; other entity types are skipped.
						EulerAngle ea = new EulerAngle(a,b,c);
						
						armorstand.setRightArmPose(ea);
						
					}
					
				}
			
			// Plays once per click, after the loop, even when no armor stand was in range.
			p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
			
			} else {
				
				// Without the aashowarms permission no stand is changed and no sound plays, only
				// this message is sent.
				e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
				
			}
			
		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Teleportation")) {
			
			e.setCancelled(true);
			
			// The menu is closed first, then showMenupose is called on the object that
			// eapluginmain.getInstance() returns, and a bass note plays.
			p.closeInventory();
			
			eapluginmain.getInstance().showMenupose(p);
			
			p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
			
		}
		
		//Infotest
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Infotest")) {
			
			// Only a bass note plays; nothing in the world or the menu changes.
			e.setCancelled(true);
			
			p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
			
		}
		
	}
	
}
