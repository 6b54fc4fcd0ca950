/*
 * Builds a 36-slot chest menu titled "Advanced ArmorStands", lets a player open it, and reacts to
 * clicks on its tiles. The Plugin constructor fills the top row with nine emerald-block tiles and
 * the last slot with a help compass, then registers the object as a click listener, so it must run
 * before showMenupose or the handler is used. One inventory lives in a field and is opened for
 * every player, so all viewers share the same tiles. Clicks are told apart by title and by
 * substrings of the tile's display name; a name containing "Archer" poses the right arm of nearby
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

public class Menupose implements Listener{
	
	/**
	 * The single menu inventory opened for all players; set by the Plugin constructor and read by
	 * showMenupose and the click handler for its title.
	 */
	private Inventory aainvposes;
	
	/**
	 * Builds no inventory and registers no listener, so aainvposes stays null after this
	 * constructor.
	 */
	public Menupose(Menu instance) {
		
	}
	
	public Menupose(Plugin p) {
		
		// A null holder gives a plain server inventory; 9*4 makes four rows of nine, slots 0
		// through 35.
		aainvposes = Bukkit.getServer().createInventory(null, 9*4, "Advanced ArmorStands");
		
// Every tile is built in the same steps: make the stack, fetch its meta, set a yellow name and
// lore, hide attributes, then store the meta back with setItemMeta so the stack carries the
// changes.
ItemStack item = new ItemStack(Material.EMERALD_BLOCK, 1);
		
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName(ChatColor.YELLOW + "Archer");
		// The two-space lore entries show as blank lines around the description.
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("  ");
		lore.add(ChatColor.WHITE + "Gives nearby armor stands arms.");
		lore.add(ChatColor.WHITE + "Range: 2 Blocks");
		lore.add("  ");
		lore.add(ChatColor.AQUA + "Click to use!");
		meta.setLore(lore);
		// HIDE_ATTRIBUTES keeps attribute lines out of the tooltip, so only the name and lore
		// appear.
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		
		item.setItemMeta(meta);
		
		aainvposes.setItem(0, item);
		
		// Stack sizes run from 1 in slot 0 to 9 in slot 8, giving each tile a visible number;
		// clicks are matched by name, never by amount.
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
		aainvposes.setItem(1, item2);
		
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
		aainvposes.setItem(2, item2b);
		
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
		aainvposes.setItem(3, item3);
		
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
		aainvposes.setItem(4, item3b);
		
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
		aainvposes.setItem(5, item4);
		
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
		aainvposes.setItem(6, item5);
		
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
		aainvposes.setItem(7, item6);
		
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
		aainvposes.setItem(8, item6b);
		
		// Slot 35 is the bottom-right corner of the 36 slots. This compass is text only; no click
		// branch checks for "Help".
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
		aainvposes.setItem(35, item11);
		
		// Done last, once the inventory exists, because every click reads aainvposes.getName().
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
		
	}

	/**
	 * Opens the field's one inventory, so all players looking at the menu share it.
	 */
	public void showMenupose(Player p) {
		
		p.openInventory(aainvposes);
		
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		
		// A click outside the window, such as dropping an item, has no clicked inventory and is
		// ignored.
		if(e.getClickedInventory() == null) {
			
			return;
			
		}
		
		// Matches on the title, ignoring case; the other menu uses the same title, so both
		// listeners handle clicks in either menu. A shift-click in the player's own inventory
		// below it is cancelled, as it would move the item into the menu.
		if(!e.getClickedInventory().getName().equalsIgnoreCase(aainvposes.getName())) {
			
			// getInventory is the top inventory of the open view, which is how the menu is found
			// while the click itself landed in the player's own slots.
			if(e.isShiftClick() && e.getInventory().getName().equalsIgnoreCase(aainvposes.getName())) {
				e.setCancelled(true);
			}
			return;
			
		}
		
		// Every click in the menu is cancelled, also on tiles that no branch below handles, so no
		// item is put into the shared menu or taken out of it.
		e.setCancelled(true);
		
		// Stops on a stack without meta or without a display name, since each branch below reads
		// that name.
		if(e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
			
			return;
			
		}
		
		if(e.getCurrentItem().getType() == Material.AIR) {
			
			return;
			
		}
		
		// The HumanEntity from getWhoClicked is cast to Player to reach closeInventory and
		// playSound.
		Player p = (Player) e.getWhoClicked();
		
		// contains is needed because the name begins with the yellow colour code, so an equality
		// test against "Archer" would fail. The branches are separate ifs, so a name holding
		// several keywords runs each matching one.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Archer")) {
			
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aashowarms"))	{
				
				// The arguments are half-sizes: the box reaches 2 blocks from the player along
				// each axis, 4 by 4 by 4 in total, and leaves the player out of the result.
				for(Entity entity : e.getWhoClicked().getNearbyEntities(2,2,2)) {
					
					if(entity instanceof ArmorStand) {
						
						ArmorStand armorstand = (ArmorStand) entity;
						
						// Written in degrees for EulerAngle, which takes radians; c stays 0, so
						// there is no turn about the z axis.
						double a = 240;
						double b = 20;
						double c = 0;
						
						// For example 240 degrees gives about 4.19 radians and 20 degrees about
						// 0.349 radians.
						a = Math.toRadians(a);
						b = Math.toRadians(b);
						
						EulerAngle ea = new EulerAngle(a,b,c);
						
						// Every armor stand in the box gets the same right-arm pose; other
						// entities are skipped by the instanceof test.
						armorstand.setRightArmPose(ea);
						
					}
					
				}
			
			// Sounds once per click, after the loop, whether or not any stand was posed.
			p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
			
			} else {
				
				// A player without aashowarms changes no stand and hears no sound, only this
				// message.
				e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
				
			}
			
		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Teleportation")) {
			
			e.setCancelled(true);
			
			// The menu is closed before showMenupose is called on the object that
			// eapluginmain.getInstance() returns, and a bass note follows.
			p.closeInventory();
			
			eapluginmain.getInstance().showMenupose(p);
			
			p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
			
		}
		
		//Infotest
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Infotest")) {
			
			// Only plays a bass note; the world and the menu are left as they are.
			e.setCancelled(true);
			
			p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
			
		}
		
	}
	
}
