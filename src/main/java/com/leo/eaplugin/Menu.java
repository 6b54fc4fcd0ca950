/*
 * Builds a 36-slot chest menu of armor-stand tools and reacts to clicks in it. The constructor
 * fills one inventory with named items carrying lore, then registers the instance as an event
 * listener, so a Menu must be constructed before show opens it for a player. onInventoryClick
 * recognizes the menu by its title, cancels clicks inside it, and picks an action by searching the
 * clicked item's display name for fixed text. Clickable tools check a permission, change each
 * armor stand in a box around the player and report per stand in chat, while items that only
 * describe a slash command play a low note.
 */
package com.leo.eaplugin;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * Holds one inventory that every player shown the menu looks at together; because the same
 * inventory is shared, moving an item in it would change the menu for everyone, which is why the
 * click handler cancels clicks inside it.
 */
public class Menu implements Listener {
	
	
	/**
	 * Created with no holder and 36 slots, four rows of nine indexed 0 to 35 row by row; the title
	 * given here is the only thing onInventoryClick uses to recognize the menu, so changing it
	 * changes which inventories are treated as this menu.
	 */
	private Inventory aainv = Bukkit.getServer().createInventory(null, 36, "Advanced ArmorStands");

	/**
	 * Fills the slots by fixed index and registers the listener only after that, using the plugin
	 * passed in; each menu item goes through the same steps: create a single item, set a yellow
	 * display name, build the lore list, hide attribute lines, write the meta back and place the
	 * item.
	 */
	public Menu(Plugin p) {
		
		// fill inventory

		// Arms
		ItemStack item = new ItemStack(Material.IRON_SWORD, 1);
		// The display name set on this meta is what onInventoryClick later matches with a
		// substring check, so renaming any item here means changing its check there as well, or
		// the click will do nothing.
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.YELLOW + "Arms");
		ArrayList<String> lore = new ArrayList<String>();
		// Lines of two spaces show as empty spacer lines in the tooltip, separating the
		// description from the usage hint in aqua below it.
		lore.add("  ");
		lore.add(ChatColor.WHITE + "Gives nearby armor stands arms.");
		lore.add(ChatColor.WHITE + "Range: 2 Blocks around you");
		lore.add("  ");
		lore.add(ChatColor.AQUA + "Click to use!");
		meta.setLore(lore);
		// HIDE_ATTRIBUTES keeps the sword's damage and speed lines out of the tooltip, so only the
		// name and lore show; the armor items further down use it for the same reason.
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item.setItemMeta(meta);
		// Slot 0 is the top-left corner; slots 0 to 8 make up the first row, which holds the
		// click-to-use toggles.
		aainv.setItem(0, item);
		
		// Baseplate invisible
		ItemStack item2 = new ItemStack(Material.STEP, 1);
		ItemMeta meta2 = item2.getItemMeta();
		// With a lowercase v this name contains neither the capital-V text "Visible" nor
		// "Baseplate visible", so only the invisible-baseplate branch of the handler matches it.
		meta2.setDisplayName(ChatColor.YELLOW + "Baseplate invisible");
		ArrayList<String> lore2 = new ArrayList<String>();
		lore2.add("  ");
		lore2.add(ChatColor.WHITE + "Makes the baseplate of nearby");
		lore2.add(ChatColor.WHITE + "armor stands invisible.");
		lore2.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore2.add("  ");
		lore2.add(ChatColor.AQUA + "Click to use!");
		meta2.setLore(lore2);
		meta2.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item2.setItemMeta(meta2);
		// Slot 1, next to the Arms item; the visible counterpart goes into slot 2.
		aainv.setItem(1, item2);
		
		// Baseplate visible
		ItemStack item2b = new ItemStack(Material.STEP, 1);
		ItemMeta meta2b = item2b.getItemMeta();
		// Does not contain "Baseplate invisible", so the two baseplate items never trigger each
		// other's branch.
		meta2b.setDisplayName(ChatColor.YELLOW + "Baseplate visible");
		ArrayList<String> lore2b = new ArrayList<String>();
		lore2b.add("  ");
		lore2b.add(ChatColor.WHITE + "Makes the baseplate of nearby");
		lore2b.add(ChatColor.WHITE + "armor stands visible.");
		lore2b.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore2b.add("  ");
		lore2b.add(ChatColor.AQUA + "Click to use!");
		meta2b.setLore(lore2b);
		meta2b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item2b.setItemMeta(meta2b);
		aainv.setItem(2, item2b);
		
		// Gravity off
		ItemStack item3 = new ItemStack(Material.FEATHER, 1);
		ItemMeta meta3 = item3.getItemMeta();
		// "Gravity off" shares the prefix "Gravity o" with "Gravity on" but does not contain
		// "Gravity on", so each gravity item matches just one branch.
		meta3.setDisplayName(ChatColor.YELLOW + "Gravity off");
		ArrayList<String> lore3 = new ArrayList<String>();
		lore3.add("  ");
		lore3.add(ChatColor.WHITE + "Nearby armor stands");
		lore3.add(ChatColor.WHITE + "are not longer effected by gravity.");
		lore3.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore3.add("  ");
		lore3.add(ChatColor.AQUA + "Click to use!");
		meta3.setLore(lore3);
		meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item3.setItemMeta(meta3);
		// Gravity off and Gravity on sit in slots 3 and 4, in the middle of the first row.
		aainv.setItem(3, item3);
		
		// Gravity on
		ItemStack item3b = new ItemStack(Material.FEATHER, 1);
		ItemMeta meta3b = item3b.getItemMeta();
		meta3b.setDisplayName(ChatColor.YELLOW + "Gravity on");
		ArrayList<String> lore3b = new ArrayList<String>();
		lore3b.add("  ");
		lore3b.add(ChatColor.WHITE + "Nearby armor stands");
		lore3b.add(ChatColor.WHITE + "are effected by gravity.");
		lore3b.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore3b.add("  ");
		lore3b.add(ChatColor.AQUA + "Click to use!");
		meta3b.setLore(lore3b);
		meta3b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item3b.setItemMeta(meta3b);
		aainv.setItem(4, item3b);
		
		// Invisible
		ItemStack item4 = new ItemStack(Material.GLASS, 1);
		ItemMeta meta4 = item4.getItemMeta();
		// String.contains is case-sensitive, so this name does not match the "Visible" check and
		// the Visible item's name does not match "Invisible".
		meta4.setDisplayName(ChatColor.YELLOW + "Invisible");
		ArrayList<String> lore4 = new ArrayList<String>();
		lore4.add("  ");
		lore4.add(ChatColor.WHITE + "Makes nearby armor stands invisible.");
		lore4.add(ChatColor.WHITE + "Armor stands are invulnerable in this mode.");
		lore4.add(ChatColor.WHITE + "To break them make them visible again.");
		lore4.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore4.add("  ");
		lore4.add(ChatColor.AQUA + "Click to use!");
		meta4.setLore(lore4);
		meta4.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item4.setItemMeta(meta4);
		// Invisible and Visible fill slots 5 and 6.
		aainv.setItem(5, item4);
		
		// Visible
		ItemStack item5 = new ItemStack(Material.STAINED_GLASS, 1);
		ItemMeta meta5 = item5.getItemMeta();
		meta5.setDisplayName(ChatColor.YELLOW + "Visible");
		ArrayList<String> lore5 = new ArrayList<String>();
		lore5.add("  ");
		lore5.add(ChatColor.WHITE + "Makes nearby armor stands visible.");
		// This range matches the handler, which searches four blocks on each axis for the Visible
		// action.
		lore5.add(ChatColor.WHITE + "Range: 4 Blocks around you");
		lore5.add("  ");
		lore5.add(ChatColor.AQUA + "Click to use!");
		meta5.setLore(lore5);
		meta5.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item5.setItemMeta(meta5);
		aainv.setItem(6, item5);
		
		// Small
		ItemStack item6 = new ItemStack(Material.WOOD_STEP, 1);
		ItemMeta meta6 = item6.getItemMeta();
		meta6.setDisplayName(ChatColor.YELLOW + "Small");
		ArrayList<String> lore6 = new ArrayList<String>();
		lore6.add("  ");
		lore6.add(ChatColor.WHITE + "Makes nearby armor stands small.");
		lore6.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore6.add("  ");
		lore6.add(ChatColor.AQUA + "Click to use!");
		meta6.setLore(lore6);
		meta6.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item6.setItemMeta(meta6);
		// Small and Normal Size fill slots 7 and 8, closing the first row.
		aainv.setItem(7, item6);
		
		// Normal size
		ItemStack item6b = new ItemStack(Material.WOOD, 1);
		ItemMeta meta6b = item6b.getItemMeta();
		meta6b.setDisplayName(ChatColor.YELLOW + "Normal Size");
		ArrayList<String> lore6b = new ArrayList<String>();
		lore6b.add("  ");
		lore6b.add(ChatColor.WHITE + "Makes nearby armor stands normal size.");
		lore6b.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore6b.add("  ");
		lore6b.add(ChatColor.AQUA + "Click to use!");
		meta6b.setLore(lore6b);
		meta6b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item6b.setItemMeta(meta6b);
		aainv.setItem(8, item6b);
		
		// Head pose
		ItemStack item7 = new ItemStack(Material.GOLD_HELMET , 1);
		ItemMeta meta7 = item7.getItemMeta();
		meta7.setDisplayName(ChatColor.YELLOW + "Head Pose");
		ArrayList<String> lore7 = new ArrayList<String>();
		lore7.add("  ");
		lore7.add(ChatColor.WHITE + "Adjusts the head pose of nearby");
		lore7.add(ChatColor.WHITE + "armor stands as you want it.");
		lore7.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore7.add("  ");
		// Items whose lore ends in a command hint instead of "Click to use!" do nothing when
		// clicked in the menu except play a low note; the change itself is done by the named
		// command.
		lore7.add(ChatColor.AQUA + "Use /aaheadpose <x> <y> <z>");
		meta7.setLore(lore7);
		meta7.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item7.setItemMeta(meta7);
		// Slot 9 starts the second row, which holds the six pose items in slots 9 to 14 and the
		// three name items in slots 15 to 17.
		aainv.setItem(9, item7);
		
		// Body pose
		ItemStack item7f = new ItemStack(Material.GOLD_CHESTPLATE, 1);
		ItemMeta meta7f = item7f.getItemMeta();
		meta7f.setDisplayName(ChatColor.YELLOW + "Body Pose");
		ArrayList<String> lore7f = new ArrayList<String>();
		lore7f.add("  ");
		lore7f.add(ChatColor.WHITE + "Adjusts the body pose of nearby");
		lore7f.add(ChatColor.WHITE + "armor stands as you want it.");
		lore7f.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore7f.add("  ");
		lore7f.add(ChatColor.AQUA + "Use /aabodypose <x> <y> <z>");
		meta7f.setLore(lore7f);
		meta7f.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item7f.setItemMeta(meta7f);
		aainv.setItem(10, item7f);
		
		// Right Arm pose
		ItemStack item7b = new ItemStack(Material.GOLD_CHESTPLATE, 1);
		ItemMeta meta7b = item7b.getItemMeta();
		meta7b.setDisplayName(ChatColor.YELLOW + "Right Arm Pose");
		ArrayList<String> lore7b = new ArrayList<String>();
		lore7b.add("  ");
		lore7b.add(ChatColor.WHITE + "Adjusts the right arm of nearby");
		lore7b.add(ChatColor.WHITE + "armor stands as you want it.");
		lore7b.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore7b.add("  ");
		lore7b.add(ChatColor.AQUA + "Use /aarightarmpose <x> <y> <z>");
		meta7b.setLore(lore7b);
		meta7b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item7b.setItemMeta(meta7b);
		aainv.setItem(11, item7b);
		
		// Left Arm pose
		ItemStack item7c = new ItemStack(Material.GOLD_CHESTPLATE, 1);
		ItemMeta meta7c = item7c.getItemMeta();
		meta7c.setDisplayName(ChatColor.YELLOW + "Left Arm Pose");
		ArrayList<String> lore7c = new ArrayList<String>();
		lore7c.add("  ");
		lore7c.add(ChatColor.WHITE + "Adjusts the left arm of nearby");
		lore7c.add(ChatColor.WHITE + "armor stands as you want it.");
		lore7c.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore7c.add("  ");
		lore7c.add(ChatColor.AQUA + "Use /aaleftarmpose <x> <y> <z>");
		meta7c.setLore(lore7c);
		meta7c.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item7c.setItemMeta(meta7c);
		aainv.setItem(12, item7c);
		
		// Right Leg pose
		ItemStack item7d = new ItemStack(Material.GOLD_LEGGINGS, 1);
		ItemMeta meta7d = item7d.getItemMeta();
		meta7d.setDisplayName(ChatColor.YELLOW + "Right Leg Pose");
		ArrayList<String> lore7d = new ArrayList<String>();
		lore7d.add("  ");
		lore7d.add(ChatColor.WHITE + "Adjusts the right leg of nearby");
		lore7d.add(ChatColor.WHITE + "armor stands as you want it.");
		lore7d.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore7d.add("  ");
		lore7d.add(ChatColor.AQUA + "Use /aarightlegpose <x> <y> <z>");
		meta7d.setLore(lore7d);
		meta7d.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item7d.setItemMeta(meta7d);
		aainv.setItem(13, item7d);
		
		// Left Leg pose
		ItemStack item7e = new ItemStack(Material.GOLD_LEGGINGS, 1);
		ItemMeta meta7e = item7e.getItemMeta();
		meta7e.setDisplayName(ChatColor.YELLOW + "Left Leg Pose");
		ArrayList<String> lore7e = new ArrayList<String>();
		lore7e.add("  ");
		lore7e.add(ChatColor.WHITE + "Adjusts the left leg of nearby");
		lore7e.add(ChatColor.WHITE + "armor stands as you want it.");
		lore7e.add(ChatColor.WHITE + "Range: 1 Block");
		lore7e.add("  ");
		lore7e.add(ChatColor.AQUA + "Use /aaleftlegpose <x> <y> <z>");
		meta7e.setLore(lore7e);
		meta7e.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item7e.setItemMeta(meta7e);
		aainv.setItem(14, item7e);
		
		// Player head
		ItemStack item14 = new ItemStack(Material.PUMPKIN, 1);
		item14.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
		ItemMeta meta14 = item14.getItemMeta();
		meta14.setDisplayName(ChatColor.YELLOW + "Player Head");
		ArrayList<String> lore14 = new ArrayList<String>();
		lore14.add("  ");
		lore14.add(ChatColor.WHITE + "Adds a playerhead to your inventory");
		lore14.add(ChatColor.WHITE + "to place on your armor stands.");
		lore14.add(ChatColor.WHITE + "  ");
		lore14.add(ChatColor.WHITE + "Write the players name correctly");
		lore14.add(ChatColor.WHITE + "or you will get a Standart Steve head.");
		lore14.add(ChatColor.WHITE + "Sometimes you need to place the head");
		lore14.add(ChatColor.WHITE + "first to load the skin.");
		lore14.add(ChatColor.WHITE + "  ");
		lore14.add(ChatColor.WHITE + "Supports all vanilla MHF heads!");
		lore14.add("  ");
		lore14.add(ChatColor.AQUA + "Use /aagiveplayerhead <name> <amount>");
		meta14.setLore(lore14);
		meta14.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS);
		item14.setItemMeta(meta14);
		// Slot 31 is index 4 of the fourth row (27 + 4), the middle of the bottom row.
		aainv.setItem(31, item14);
		
		// Custom name
		ItemStack item8 = new ItemStack(Material.HARD_CLAY, 1);
		ItemMeta meta8 = item8.getItemMeta();
		// Does not contain "Hide Name" or "Name Colors", so the three name items each match only
		// their own check.
		meta8.setDisplayName(ChatColor.YELLOW + "Custom Name");
		ArrayList<String> lore8 = new ArrayList<String>();
		lore8.add("  ");
		lore8.add(ChatColor.WHITE + "Gives the armor stand a colorable name.");
		lore8.add(ChatColor.WHITE + "Range: 1 Block");
		lore8.add("  ");
		lore8.add(ChatColor.AQUA + "Use /aaname <name>");
		meta8.setLore(lore8);
		meta8.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item8.setItemMeta(meta8);
		// Only Hide Name in slot 17 acts on click; Custom Name and Name Colors point to commands.
		aainv.setItem(15, item8);
		
		// Name colors
		ItemStack item8b = new ItemStack(Material.HARD_CLAY, 1);
		ItemMeta meta8b = item8b.getItemMeta();
		meta8b.setDisplayName(ChatColor.YELLOW + "Name Colors");
		ArrayList<String> lore8b = new ArrayList<String>();
		lore8b.add("  ");
		lore8b.add(ChatColor.WHITE + "Shows all colors you can");
		lore8b.add(ChatColor.WHITE + "use in the armor stands name.");
		lore8b.add("  ");
		lore8b.add(ChatColor.AQUA + "Use /aanamecolors");
		meta8b.setLore(lore8b);
		meta8b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item8b.setItemMeta(meta8b);
		aainv.setItem(16, item8b);
		
		// Hide name
		ItemStack item8c = new ItemStack(Material.HARD_CLAY, 1);
		ItemMeta meta8c = item8c.getItemMeta();
		meta8c.setDisplayName(ChatColor.YELLOW + "Hide Name");
		ArrayList<String> lore8c = new ArrayList<String>();
		lore8c.add("  ");
		lore8c.add(ChatColor.WHITE + "Removes the name of an armor stand.");
		lore8c.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore8c.add("  ");
		lore8c.add(ChatColor.AQUA + "Click to use!");
		meta8c.setLore(lore8c);
		meta8c.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item8c.setItemMeta(meta8c);
		aainv.setItem(17, item8c);
		
		// Duplicate
		ItemStack item7g = new ItemStack(Material.MAGMA_CREAM, 1);
		ItemMeta meta7g = item7g.getItemMeta();
		meta7g.setDisplayName(ChatColor.YELLOW + "Duplicate");
		ArrayList<String> lore7g = new ArrayList<String>();
		lore7g.add("  ");
		lore7g.add(ChatColor.WHITE + "Duplicates an existing armor stand with");
		lore7g.add(ChatColor.WHITE + "all his settings to a location of your choice.");
		lore7g.add(ChatColor.WHITE + "Does not copy names, equipment or visibility.");
		lore7g.add("  ");
		lore7g.add(ChatColor.AQUA + "Use /aaclone <x> <y> <z>");
		lore7g.add("  ");
		// Section-sign formatting codes inside the string override the DARK_GRAY prefix, giving an
		// italic gray "How to:" label followed by italic dark-gray text.
		lore7g.add(ChatColor.DARK_GRAY + "§7§oHow to: §8§oStay in 1 block range of the armor stand");
		lore7g.add(ChatColor.DARK_GRAY + "§oyou want to duplicate. <x> <y> and <z> are");
		lore7g.add(ChatColor.DARK_GRAY + "§othe target coords for the new armor stand.");
		lore7g.add(ChatColor.DARK_GRAY + "§oIf you are in creative mode, all equipment");
		lore7g.add(ChatColor.DARK_GRAY + "§owill be copied!");
		meta7g.setLore(lore7g);
		meta7g.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item7g.setItemMeta(meta7g);
		// Duplicate and Teleport open the third row in slots 18 and 19.
		aainv.setItem(18, item7g);
		
		// Teleport
		ItemStack item7h = new ItemStack(Material.EYE_OF_ENDER, 1);
		ItemMeta meta7h = item7h.getItemMeta();
		meta7h.setDisplayName(ChatColor.YELLOW + "Teleport");
		ArrayList<String> lore7h = new ArrayList<String>();
		lore7h.add("  ");
		lore7h.add(ChatColor.WHITE + "Teleports an armor stand");
		lore7h.add(ChatColor.WHITE + "to a location of your choice.");
		lore7h.add(ChatColor.WHITE + "You can teleport armor stands");
		lore7h.add(ChatColor.WHITE + "also inside other blocks.");
		lore7h.add("  ");
		lore7h.add(ChatColor.AQUA + "Use /aatp <x> <y> <z>");
		// A second usage line shows the optional rotation argument.
		lore7h.add(ChatColor.AQUA + "or /aatp <x> <y> <z> <Rotation>");
		lore7h.add("  ");
		lore7h.add(ChatColor.DARK_GRAY + "§7§oHow to: §8§oStay in 1 Block range of");
		lore7h.add(ChatColor.DARK_GRAY + "§othe armor stand you want to teleport.");
		lore7h.add(ChatColor.DARK_GRAY + "§o<x>, <y> and <z> are the target coords");
		lore7h.add(ChatColor.DARK_GRAY + "§ofor the armor stand to teleport to.");
		lore7h.add(ChatColor.DARK_GRAY + "§oNote: To teleport the armor stand");
		lore7h.add(ChatColor.DARK_GRAY + "§oin the center of a block you need");
		lore7h.add(ChatColor.DARK_GRAY + "§oto use x.5 and z.5!");
		meta7h.setLore(lore7h);
		meta7h.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item7h.setItemMeta(meta7h);
		aainv.setItem(19, item7h);
		
		// Rotate left
		ItemStack item7i = new ItemStack(Material.GLOWSTONE_DUST, 1);
		ItemMeta meta7i = item7i.getItemMeta();
		// The two rotate items differ only in name; the handler turns the stand +45 degrees of yaw
		// for this one and -45 for the other.
		meta7i.setDisplayName(ChatColor.YELLOW + "Rotate left");
		ArrayList<String> lore7i = new ArrayList<String>();
		lore7i.add("  ");
		lore7i.add(ChatColor.WHITE + "Teleports an armor stand");
		lore7i.add(ChatColor.WHITE + "on its actual position and rotates");
		lore7i.add(ChatColor.WHITE + "it 45 degrees while doing it.");
		lore7i.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore7i.add("  ");
		lore7i.add(ChatColor.AQUA + "Click to use!");
		meta7i.setLore(lore7i);
		meta7i.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item7i.setItemMeta(meta7i);
		// Rotate left and Rotate right sit in slots 25 and 26, the last two of the third row.
		aainv.setItem(25, item7i);
		
		// Rotate right
		ItemStack item7j = new ItemStack(Material.GLOWSTONE_DUST, 1);
		ItemMeta meta7j = item7j.getItemMeta();
		meta7j.setDisplayName(ChatColor.YELLOW + "Rotate right");
		ArrayList<String> lore7j = new ArrayList<String>();
		lore7j.add("  ");
		lore7j.add(ChatColor.WHITE + "Teleports an armor stand");
		lore7j.add(ChatColor.WHITE + "on its actual position and rotates");
		lore7j.add(ChatColor.WHITE + "it 45 degrees while doing it.");
		lore7j.add(ChatColor.WHITE + "Range: 1 Block around you");
		lore7j.add("  ");
		lore7j.add(ChatColor.AQUA + "Click to use!");
		meta7j.setLore(lore7j);
		meta7j.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item7j.setItemMeta(meta7j);
		aainv.setItem(26, item7j);
		
		// Invulnerable
		ItemStack item9 = new ItemStack(Material.OBSIDIAN, 1);
		ItemMeta meta9 = item9.getItemMeta();
		meta9.setDisplayName(ChatColor.YELLOW + "Invulnerable");
		ArrayList<String> lore9 = new ArrayList<String>();
		lore9.add("  ");
		lore9.add(ChatColor.WHITE + "Makes the armor stand invulnerable.");
		// The "(Admins only)" note is lore text; access is controlled by the aainvulnerable
		// permission checked in the handler.
		lore9.add(ChatColor.WHITE + "(Admins only)");
		lore9.add(ChatColor.WHITE + "Range: 2 Blocks around you");
		lore9.add("  ");
		lore9.add(ChatColor.AQUA + "Click to use!");
		meta9.setLore(lore9);
		meta9.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item9.setItemMeta(meta9);
		// Invulnerable and Give Armorstand open the fourth row in slots 27 and 28.
		aainv.setItem(27, item9);
		
		// Give Armor stand
		ItemStack item10 = new ItemStack(Material.ARMOR_STAND, 1);
		ItemMeta meta10 = item10.getItemMeta();
		meta10.setDisplayName(ChatColor.YELLOW + "Give Armorstand");
		ArrayList<String> lore10 = new ArrayList<String>();
		lore10.add("  ");
		lore10.add(ChatColor.WHITE + "Adds 1 armor stand to your inventory.");
		lore10.add(ChatColor.WHITE + "(Admins only)");
		lore10.add("  ");
		lore10.add(ChatColor.AQUA + "Click to use!");
		meta10.setLore(lore10);
		meta10.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item10.setItemMeta(meta10);
		aainv.setItem(28, item10);


		// Documentation
		ItemStack item11b = new ItemStack(Material.EMERALD, 1);
		item11b.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
		ItemMeta meta11b = item11b.getItemMeta();
		meta11b.setDisplayName(ChatColor.YELLOW + "Documentation");
		ArrayList<String> lore11b = new ArrayList<String>();
		lore11b.add("  ");
		lore11b.add(ChatColor.WHITE + "Shows the full documentation");
		lore11b.add(ChatColor.WHITE + "of all available commands!");
		lore11b.add("  ");
		lore11b.add(ChatColor.AQUA + "Click to use!");
		meta11b.setLore(lore11b);
		meta11b.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS);
		item11b.setItemMeta(meta11b);
		// Documentation and Help take slots 34 and 35, the last two of the bottom row.
		aainv.setItem(34, item11b);
		
		// Help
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
		aainv.setItem(35, item11);
		
		
		
		// register
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
	
	}
	
	
	/**
	 * Opens the one inventory built in the constructor; several players can have it open at the
	 * same time.
	 */
	public void show(Player p) {
		p.openInventory(aainv);
	}
	
	/**
	 * Bukkit calls this for inventory clicks in any inventory, so it first filters by title, then
	 * cancels the click and runs the branch whose text appears in the clicked item's display name.
	 * The branches are separate if statements rather than else-if, but each display name set in
	 * the constructor contains the text of exactly one check, so one action runs per click on a
	 * menu item.
	 */
	@EventHandler // Interact
	public void onInventoryClick(InventoryClickEvent e) {
		
		// getClickedInventory is null when the click lands outside the inventory window, such as
		// dropping an item; such clicks are ignored.
		if(e.getClickedInventory() != null) { // something clicked
			
			// The menu is identified only by its title, ignoring case. Any other inventory with
			// the same title is treated as this menu. Clicks in the player's own inventory below
			// the menu return here and are not cancelled, but for shift-clicks, which would move
			// the item into the menu.
			if (!e.getClickedInventory().getName().equalsIgnoreCase(aainv.getName())) { // not in aainv
				
				// getInventory returns the top inventory of the open view, so this checks whether
				// the menu is open above the player's own inventory; only then is the shift-click
				// cancelled.
				if(e.isShiftClick() && e.getInventory().getName().equalsIgnoreCase(aainv.getName())) { // shift-click below aainv
					e.setCancelled(true);
				}
				return;
				
			}
			
			// Every click in the menu is cancelled, on empty slots and unnamed items too, so no
			// item is put into the shared menu or taken out of it.
			e.setCancelled(true);
			
			// Every branch below reads the display name, so items without meta or without a
			// display name stop here with the click already cancelled.
			if(e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) { // empty item clicked
				
				return;
				
			}
			
			if(e.getCurrentItem().getType() == Material.AIR) { // empty slot clicked
				
				return;
				
			}

			
			// The clicker is treated as a Player for sounds, closing the window and sending the
			// clickable chat message.
			Player p = (Player) e.getWhoClicked();
			
			
		// Matches only the Arms item: the pose items contain "Arm" but not "Arms", and "Give
		// Armorstand" does not contain the letters "Arms" in a row.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Arms")) { // arms clicked
			
			e.setCancelled(true);
			
			// Permission nodes are plain strings; the two baseplate items share aabaseinv, the
			// gravity items aagravity, the visibility items aavis, the size items aasize and both
			// rotate items aapose.
			if(e.getWhoClicked().hasPermission("aashowarms")) { // check permission

				
				// getNearbyEntities(2, 2, 2) below searches a box reaching two blocks out from the
				// player on each axis and leaves out the player; every armor stand found is
				// handled, so one click can change several stands.
				HumanEntity player = e.getWhoClicked();
				
				// get all nearby entities and search for an armorstand
						for(Entity entity : player.getNearbyEntities(2, 2, 2)) {
							
							if(entity instanceof ArmorStand) {
								ArmorStand armorstand = (ArmorStand) entity;
								
								// A stand that already has arms gets a red notice and is skipped;
								// the loop goes on with the next entity.
								if(armorstand.hasArms()) {
									
									e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] Your armor stand has allready arms!");
									continue;
									
								}

								
								armorstand.setArms(true); // set arms
									
								
									e.getWhoClicked().sendMessage(ChatColor.YELLOW + "[Advanced ArmorStands] You gave a nearby armor stand arms!");
							
							}
															
					    }
								
								// The click sound plays once after the loop whether or not any
								// stand was found or changed, so an empty area also gets this
								// sound but no chat message.
								p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
								
	
								
									
				
			} else { // missing permission
				// For this branch a missing permission only sends a chat message; the rotate,
				// invulnerable and give branches also play a low note.
				e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
			}

		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Baseplate invisible")) { // armorstand basepalte
			
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aabaseinv")) { // check permission

				
					// Searches one block out on each axis, half the Arms search.
					for(Entity entity : e.getWhoClicked().getNearbyEntities(1, 1, 1)) {
						
						if(entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand) entity;
							
							// Only stands that still have a baseplate are changed; each stand
							// without one sends a red notice, so with three stands nearby the
							// player can get three lines of mixed colours.
							if(armorstand.hasBasePlate()) {
								armorstand.setBasePlate(false);
								
								e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] You made the baseplate of a nearby armor stand invisible!");
							} else {
								
								e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] The baseplate of a nearby armor stand is allready invisible!");
								continue;
							}
							
						}
											
				    }
					
					p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
							

			} else { // missing permission
				e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
			}

		}
		
// Same search as the invisible-baseplate branch with the test reversed: stands without a baseplate
// get it back, the rest produce a notice.
if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Baseplate visible")) { // armorstand basepalte
			
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aabaseinv")) { // check permission

				
					for(Entity entity : e.getWhoClicked().getNearbyEntities(1, 1, 1)) {
						
						if(entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand) entity;
							
							if(armorstand.hasBasePlate()) {
								
								e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] The baseplate of a nearby armor stand is allready visible!");
								continue;
								
							} else {
								
								armorstand.setBasePlate(true);
								
								e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] You made the baseplate of a nearby armors"
										+ " tand visible!");
								
							}
							
						}
											
				    }
					
							p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
							

			} else { // missing permission
				e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
			}

		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Gravity off")) { // armorstand gravity
			
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aagravity")) { // check permission

				
					// The gravity, Invisible, size, Hide Name and rotate branches search only half
					// a block out on each axis, so the stand has to stand almost where the player
					// does.
					for(Entity entity : e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5)) {
						
						if(entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand) entity;
							
							// A stand with gravity falls; turning it off leaves the stand hanging
							// where it is placed.
							if(armorstand.hasGravity()) {
								
								armorstand.setGravity(false);
								
								e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] Nearby armor stands" + " are not longer effected by gravity");
								
								
							} else {
								
								e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] A nearby armor stand has allready no gravity!");
								continue;
								
							}
							
						}
											
				    }
					
							p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
							
	
							

			} else { // missing permission
				e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
			}

		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Gravity on")) { // armorstand gravity
			
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aagravity")) { // check permission

				
					for(Entity entity : e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5)) {
						
						if(entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand) entity;
							
							// Reverse of the previous branch: stands with gravity are skipped with
							// a notice and stands without it have it turned back on.
							if(armorstand.hasGravity()) {
								
								e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] A nearby armor stand has allready gravity!");
								continue;
								
							} else {
								
								armorstand.setGravity(true);
								
								e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] Nearby armor stands are now affected by gravity!");
								
							}

							
						}
											
				    }
					
							p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
							
	
							

			} else { // missing permission
				e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
			}

		}
		
		// Runs for the Invisible item only; the Visible item's name does not contain the capital-I
		// text "Invisible".
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Invisible")) { // armorstand invisible
			
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aavis")) { // check permission

				
					for(Entity entity : e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5)) {
						
						if(entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand) entity;
							
							// Visible stands are hidden and already invisible ones produce a
							// notice; the search box is the half-block one.
							if(armorstand.isVisible()) {

								armorstand.setVisible(false);
								
								e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] Nearby armor stands are now invisible! To break them make them visible again!");
								
								
							} else {
								
								e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] A nearby armor stand is allready invisible!");
								continue;
							}
							
						}
											
				    }
					
							p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
							
	
							

			} else { // missing permission
				e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
			}

		}
		
		// The widest search in the menu, four blocks on each axis, so a stand hidden through the
		// half-block Invisible action is well inside this box.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Visible")) { // armorstand visible
			
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aavis")) { // check permission

				
					for(Entity entity : e.getWhoClicked().getNearbyEntities(4, 4, 4)) {
						
						if(entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand) entity;
							
							// Already visible stands are skipped with a notice; only invisible
							// ones are changed.
							if(armorstand.isVisible()) {
								
								e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] A nearby armor stand is allready visible!");
								continue;

								
							} else {
								
								armorstand.setVisible(true);
								
								e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] Nearby armor stands are now visible!");
								
							}
							
						}
											
				    }
					
							p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
							
	
							

			} else { // missing permission
				e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
			}

		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Small")) { // armorstand small
			
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aasize")) { // check permission

				
					for(Entity entity : e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5)) {
						
						if(entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand) entity;
							
							// Stands that are already small are skipped; the rest are switched to
							// the small model.
							if(armorstand.isSmall()) {
								
								e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] A nearby armor stand is allready small!");
								continue;
								
								
							} else {
								
								armorstand.setSmall(true);
								
								e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] A nearby armor stands is now a smaller version!");
								
							}

							
						}
											
				    }
					
							p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
							
	
							

			} else { // missing permission
				e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
			}

		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Normal Size")) { // armorstand normal size
			
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aasize")) { // check permission

				
					for(Entity entity : e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5)) {
						
						if(entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand) entity;
							
							// Mirror of the Small branch: only small stands are switched back,
							// normal-sized ones produce a notice.
							if(armorstand.isSmall()) {
								
								armorstand.setSmall(false);
								
								e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] Nearby armor stands have now normal size!");
								
								
							} else {
								
								e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] A nearby armor stand has allready normal size!");
								continue;
								
							}

							
						}
											
				    }
					
							p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
							
	
							

			} else { // missing permission
				e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
			}

		}
		
		// Hides only the floating name; the name itself stays set on the stand and could be shown
		// again.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Hide Name")) { // armorstand custon name hide
			
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aaname")) { // check permission

					for(Entity entity : e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5)) {
						
						if(entity instanceof ArmorStand) {
								
							// Visibility is read on the entity before the cast, so a stand with a
							// hidden name and a stand with no name both get the same dark red
							// notice.
							if(entity.isCustomNameVisible()) {
								ArmorStand armorstand = (ArmorStand) entity;
								
								armorstand.setCustomNameVisible(false);
								
								e.getWhoClicked().sendMessage("§e[Advanced ArmorStands] The names of nearby armor stands are now invisble!");
								
							} else {
								
								e.getWhoClicked().sendMessage("§4[Advanced ArmorStands] A nearby armor stand has no name to remove!");
								continue;
								
							}
							
						}
											
				    }
					
							p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
							
	
							

			} else { // missing permission
				e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
			}

		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Test")) { // armorstand test
		
			e.setCancelled(true);
			
					for(Entity entity : e.getWhoClicked().getNearbyEntities(2, 2, 2)) {
						
						if(entity instanceof ArmorStand) {
							ArmorStand armorstand = (ArmorStand) entity;
							
							if(armorstand.isCollidable()) {
								
								armorstand.setCollidable(false);
								
								e.getWhoClicked().sendMessage("§e[Advanced Armorstands] Nearby armorstands are now collidable!");
							} else {
								
								e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced Armorstands] A nearby armorstand is allready collidable!");
								continue;
								
							}
							
						}
											
				    }
					
							
							
	
							

		}
		
		// Rotates by teleporting each nearby stand onto a new location with a changed yaw, since
		// the stand's yaw is applied through its location.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Rotate left")) { // armorstand rotate left
		
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aapose")) { // check permission
			
				for(Entity entity : e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5)) {
					
					if(entity instanceof ArmorStand) {
						
						ArmorStand armorstand = (ArmorStand) entity;
						// The new location keeps the stand's world but snaps it to the centre of
						// its block and to the block's floor: a stand at x 10.3, y 64.7, z -3.2
						// goes to 10.5, 64, -3.5, because getBlockZ floors -3.2 to -4 before 0.5
						// is added.
						Location loc = new Location(armorstand.getWorld(), armorstand.getLocation().getBlockX() + 0.5, 
								armorstand.getLocation().getBlockY(), armorstand.getLocation().getBlockZ() + 0.5);
						
						// Yaw is in degrees; adding 45 turns a stand with yaw 90 to 135, and the
						// teleport applies position and yaw in one step.
						Float ayaw = armorstand.getLocation().getYaw();
						loc.setYaw(ayaw + 45);
						armorstand.teleport(loc);
						
						// Each stand turned plays its own teleport sound and message, and the
						// click sound then plays once after the loop.
						p.playSound(p.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1, 1);
					    p.sendMessage("§e[Advanced ArmorStands] You rotated a nearby armor stand 45 degrees to the left!");
						
					}
										
				}				
					
						p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
						
							

			} else { // missing permission
			e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
			// Here a missing permission also plays the low note used for refused or command-only
			// clicks.
			p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
			}

		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Rotate right")) { // armorstand rotate right
			
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aapose")) { // check permission
			
				for(Entity entity : e.getWhoClicked().getNearbyEntities(0.5, 0.5, 0.5)) {
					
					if(entity instanceof ArmorStand) {
						
						ArmorStand armorstand = (ArmorStand) entity;
						Location loc = new Location(armorstand.getWorld(), armorstand.getLocation().getBlockX() + 0.5, 
								armorstand.getLocation().getBlockY(), armorstand.getLocation().getBlockZ() + 0.5);
						
						Float ayaw = armorstand.getLocation().getYaw();
						// Subtracting 45 turns the opposite way: yaw 90 becomes 45.
						loc.setYaw(ayaw - 45);
						armorstand.teleport(loc);
						
						p.playSound(p.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1, 1);
					    p.sendMessage("§e[Advanced ArmorStands] You rotated a nearby armor stand 45 degrees to the right!");
						
					}
										
				}				
					
						p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
						
							

			} else { // missing permission
			e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
			p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
			}

		}
		
		// The pose items only direct the player to their commands; clicking gives a low note and
		// leaves the stands unchanged.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Head Pose")) { // armorstand head
			
			e.setCancelled(true);
			
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Body Pose")) { // armorstand body
			
			e.setCancelled(true);
			
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Right Arm Pose")) { // armorstand rightarm
			
			e.setCancelled(true);
			
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Left Arm Pose")) { // armorstand leftarm
			
			e.setCancelled(true);
			
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Right Leg Pose")) { // armorstand rightleg
			
			e.setCancelled(true);
			
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Left Leg Pose")) { // armorstand leftleg
			
			e.setCancelled(true);
			
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

		}
		
// The head is handed out by the command named in the lore, not by this click.
if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Player Head")) { // Player head
			
			e.setCancelled(true);
			
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

		}
		
		// Custom Name, Name Colors, Duplicate and Teleport each need a command with arguments, so
		// the click only plays the low note.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Custom Name")) { // armorstand custom name
			
			e.setCancelled(true);
			
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Name Colors")) { // armorstand name colors
			
			e.setCancelled(true);
			
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Duplicate")) { // armorstand duplicate
			
			e.setCancelled(true);
			
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Teleport")) { // armorstand teleport
			
			e.setCancelled(true);
			
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

		}
		
		// Uses the two-block search like Arms, with its own permission node aainvulnerable.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Invulnerable")) { // armorstand invulnerable
			
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aainvulnerable")) { // check permission
				
				for(Entity entity : e.getWhoClicked().getNearbyEntities(2, 2, 2)) {
					
					if(entity instanceof ArmorStand) {
						
						ArmorStand armorstand = (ArmorStand) entity;
						
						// Already invulnerable stands are skipped with a notice; the others are
						// made invulnerable.
						if(armorstand.isInvulnerable()) {
							
							e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] A nearby armor stands is allready invulnerable");
							continue;
							
						} else {
							
							armorstand.setInvulnerable(true);
							e.getWhoClicked().sendMessage(ChatColor.YELLOW + "[Advanced ArmorStands] You made nearby armor stands invulnerable");
							
						}
						
					}
										
				}
									
			        p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
					
			} else {
			e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
			p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
			}

		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Give Armorstand")) { // give armor stand
			
			e.setCancelled(true);
			
			if(e.getWhoClicked().hasPermission("aagivearmorstand")) { // check permission
				
	    		// addItem puts one plain armor stand into the clicker's own player inventory, not
	    		// into the menu.
	    		e.getWhoClicked().getInventory().addItem(new ItemStack(Material.ARMOR_STAND, 1));
				e.getWhoClicked().sendMessage(ChatColor.YELLOW + "[Advanced ArmorStands] Added armor stand to your inventory!");
					
				p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);
					
			} else {
			e.getWhoClicked().sendMessage(ChatColor.RED + "[Advanced ArmorStands] You have no permission to perform this command!");
			p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);
			}

		}
		
		// Help points to its command, so the click only plays the low note.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Help")) { // help
			
			e.setCancelled(true);
			
			p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BASS, 1, 1);

		}
		
		// Closes the menu first so the chat message is visible, then sends a gold chat line whose
		// click event asks the player's client to open a web page.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Documentation")) { // documentation
			
			e.setCancelled(true);
			p.closeInventory();
			
			TextComponent message10 = new TextComponent(">> Click here to open a link to the spigot website for a complete documentation of the plugin!");
			message10.setColor(ChatColor.GOLD);
		    message10.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/advanced-armor-stands.38513/"));
		    p.spigot().sendMessage(message10);
		    
			// The click sound plays after the message is sent, once per click.
			p.playSound(p.getLocation(), Sound.BLOCK_COMPARATOR_CLICK, 1, 1);

		}
		
			
			
		}
	}

	
}
