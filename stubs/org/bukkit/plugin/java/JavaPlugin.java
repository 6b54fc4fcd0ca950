/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	private File dataFolder;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;

	/** Called by the host before onEnable: the plugin's data folder and the commands of its plugin.yml. */
	public final void init(File dataFolder, Map<String, PluginCommand> commands) {
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** The command of that name from plugin.yml, or null for one it doesn't declare. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** config.yml of the data folder, with the jar's config.yml as defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				config = new FileConfiguration(new File(dataFolder, "config.yml"),
						getClass().getClassLoader().getResourceAsStream("config.yml"));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		// A failed save throws here, unlike Bukkit, which only logs it.
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
