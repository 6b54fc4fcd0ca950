/*
 * Main plugin class. On enable it builds the three menu objects, registers itself as an event
 * listener, writes default config values to disk and binds each slash command name to its executor
 * object. Commands that get no executor there, such as /aa, /aaride, /aapickup and the two
 * mob-head toggles, reach onCommand here, because Bukkit uses the plugin itself as the default
 * executor for its commands. The spawn-protection check reads the spawnprot and spdist config
 * keys, and the mob-head toggles write allowmobheads back with saveConfig. Both static fields end
 * up pointing at the enabled object, so other classes can reach its config.
 */
package com.leo.eaplugin;

import mivelia.Cmd_arms;
import mivelia.Cmd_baseplate;
import mivelia.Cmd_eabodyposecmd;
import mivelia.Cmd_eaclonearmorstandcmd;
import mivelia.Cmd_eacustomnamecmd;
import mivelia.Cmd_eacustomnamecolorscmd;
import mivelia.Cmd_eahelp2cmd;
import mivelia.Cmd_eahelp3cmd;
import mivelia.Cmd_eainfocmd;
import mivelia.Cmd_ealeftarmposecmd;
import mivelia.Cmd_ealeftlegposecmd;
import mivelia.Cmd_eamovearmorstandcmd;
import mivelia.Cmd_eaplayerheadcmd;
import mivelia.Cmd_eaposescmd;
import mivelia.Cmd_earightarmposecmd;
import mivelia.Cmd_earightlegposecmd;
import mivelia.Cmd_easetheadposecmd;
import mivelia.Cmd_gravity;
import mivelia.Cmd_hidenamecmd;
import mivelia.Cmd_size;
import mivelia.Cmd_visibility;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class eapluginmain extends JavaPlugin implements Listener{
	
	/**
	 * Set at the start of onEnable and stays null until then; getPlugin hands it out.
	 */
	private static eapluginmain plugin;
	/**
	 * Holds the same object as plugin but is assigned later in onEnable; executors such as
	 * Cmd_eacustomnamecmd read the config through getInstance when a command runs.
	 */
	private static eapluginmain instance;

	/**
	 * Built in onEnable, so showMenu and the /aa branch below need onEnable to have run first.
	 */
	private Menu menu;
	private Menupose menupose;
	private Menuh menuh;

	
	public static eapluginmain getPlugin() {
		return plugin;
	}
	public static eapluginmain getInstance() {
        return instance;
    }
    public void onDisable() {
        System.out.println("[Advanced Armorstands] disabled!");
        
        
    }
    public void onEnable() {
        plugin = this;
        menu = new Menu(this);
		menupose = new Menupose(this);
		menuh = new Menuh(this);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// With copyDefaults on, saveConfig writes the default values into the saved file, so keys
		// read later, such as spawnprot and spdist, are present there.
		this.getConfig().options().copyDefaults(true);
	    saveConfig();
		eapluginmain.instance = this;
		// getCommand returns null for a name that is not declared in the plugin's descriptor, so
		// each name here must be declared there or setExecutor throws. advancedarmorstands and
		// aahelp share one info executor, just as aabodypose and aabp share the body-pose one.
		getCommand("advancedarmorstands").setExecutor(new Cmd_eainfocmd());
		getCommand("aahelp").setExecutor(new Cmd_eainfocmd());
		getCommand("aahelp2").setExecutor(new Cmd_eahelp2cmd());
		getCommand("aahelp3").setExecutor(new Cmd_eahelp3cmd());
		getCommand("aaheadpose").setExecutor(new Cmd_easetheadposecmd());
		getCommand("aabodypose").setExecutor(new Cmd_eabodyposecmd());
		getCommand("aabp").setExecutor(new Cmd_eabodyposecmd());
		getCommand("aarightarmpose").setExecutor(new Cmd_earightarmposecmd());
		getCommand("aaleftarmpose").setExecutor(new Cmd_ealeftarmposecmd());
		getCommand("aarightlegpose").setExecutor(new Cmd_earightlegposecmd());
		getCommand("aaleftlegpose").setExecutor(new Cmd_ealeftlegposecmd());
		getCommand("aaname").setExecutor(new Cmd_eacustomnamecmd());
		getCommand("aanamecolors").setExecutor(new Cmd_eacustomnamecolorscmd());
		getCommand("aahidenames").setExecutor(new Cmd_hidenamecmd());
		getCommand("aagiveplayerhead").setExecutor(new Cmd_eaplayerheadcmd());
		getCommand("aatp").setExecutor(new Cmd_eamovearmorstandcmd());
		getCommand("aaclone").setExecutor(new Cmd_eaclonearmorstandcmd());
		getCommand("aashowpose").setExecutor(new Cmd_eaposescmd());

		getCommand("aaarms").setExecutor(new Cmd_arms());
		getCommand("aabase").setExecutor(new Cmd_baseplate());
		getCommand("aagravity").setExecutor(new Cmd_gravity());
		getCommand("aavisibility").setExecutor(new Cmd_visibility());
		getCommand("aasize").setExecutor(new Cmd_size());

		System.out.println("[Advanced Armorstands] enabled!");
	}
    /**
     * The label is the alias the player typed, so each branch compares against it, and senders
     * that are not players match no branch. Every path returns true, so Bukkit never prints the
     * command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String string, String[] args){
		if((string.equalsIgnoreCase("aa")) && (sender instanceof Player)) {
	        Player p = (Player) sender;
	        
	    	if (p.hasPermission("aamenu")) {
	        	// Ops skip spawn protection; anyone else must stand farther than spdist blocks
	        	// from the world spawn to open the menu.
	        	if (getConfig().getBoolean("spawnprot") == true) {
	        		if (p.isOp() == true) {
	        			this.menu.show(p);
	        		}
	        		else {
	        			int spawndistance = getConfig().getInt("spdist");
	        			Location spawn = p.getWorld().getSpawnLocation();
	        			Location playerlocation = p.getLocation();
	        			double distancefromspawn = spawn.distance(playerlocation);
	        			// Math.rint rounds to the nearest whole number, with halves going to the
	        			// even one. With spdist 10, a distance of 10.4 rounds to 10 and is
	        			// refused, while 10.6 rounds to 11 and opens the menu.
	        			double roundeddistance = Math.rint(distancefromspawn);
	        			if (roundeddistance <= spawndistance) {
	        				p.sendMessage("§4[AdvancedArmorStands] You have no permission to use this command in this area! If you belive this is an error please contact a server admin!");
	        			}
	        			else{
	        				this.menu.show(p);
	        			}
	        		}
	        	}
	        	else{
	        	this.menu.show(p);
	        	}
	        }else {
	            p.sendMessage("§4You have no permission to perform this command! If you belive this is an error please contact a server admin!");
	        }
	        
	    }
		if((string.equalsIgnoreCase("aadisablemobheads")) && (sender instanceof Player)) {
	        Player p = (Player) sender;
	        if (p.isOp() == true) {
	        	// Stored and saved at once so the setting lasts across restarts; only ops may
	        	// change it.
	        	getConfig().set("allowmobheads", false);
				saveConfig();
				
	            p.sendMessage("§e[Advanced Armorstands] Mob heads like MHF_Creeper are now disabled! Use /aaenablemobheads to change!");
	        }else {
	            p.sendMessage("§4[Advanced Armorstands] You have no permission to use this command!");
	        }
	        
	    }
		if((string.equalsIgnoreCase("aaenablemobheads")) && (sender instanceof Player)) {
	        Player p = (Player) sender;
	        if (p.isOp() == true) {
	        	getConfig().set("allowmobheads", true);
				saveConfig();
				
	            p.sendMessage("§e[Advanced Armorstands] Mob heads like MHF_Creeper are now enabled! Use /aadisablemobheads to change!");
	        }else {
	            p.sendMessage("§4[Advanced Armorstands] You have no permission to use this command!");
	        }
	        
	    }
		if((string.equalsIgnoreCase("aaride")) && (sender instanceof Player)) {
	        Player p = (Player) sender;
			// getNearbyEntities takes half-extents, so this searches a one-block cube centred on
			// the player, and each armor stand found in turn gets the player set as its passenger.
			for (Entity entity : p.getNearbyEntities(0.5, 0.5, 0.5)) {
		    	  if (entity instanceof ArmorStand) {
		    		  ArmorStand armorstand = (ArmorStand) entity;
		    		  armorstand.setPassenger(p);
	        }
		    	  
		}}
		if((string.equalsIgnoreCase("aapickup")) && (sender instanceof Player)) {
	        Player p = (Player) sender;
			for (Entity entity : p.getNearbyEntities(0.5, 0.5, 0.5)) {
		    	  if (entity instanceof ArmorStand) {
		    		  ArmorStand armorstand = (ArmorStand) entity;
		    		  // Only visible stands are picked up; the stand becomes a passenger riding on
		    		  // the player.
		    		  if (armorstand.isVisible()) {
		    		  p.addPassenger(armorstand);
		    		  }
	        }
		    	  
		}
		return true;
	}
	return true;
	}
    /**
     * Lets other classes open the menus; it needs the menu objects that onEnable builds.
     */
    public void showMenu(Player p){
        this.menu.show(p);
    }
    public void showMenupose(Player p){
        this.menupose.showMenupose(p);
    }

}
