package com.valrizo.listgui;

import com.valrizo.listgui.commands.CList;
import com.valrizo.listgui.events.JoinEvent;
import com.valrizo.listgui.guimanager.GUIManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
* This is ListGUI's main plugin class!!
* <p>
* ListGUI displays a GUI of all the players on the server.
*/

public class ListGUI extends JavaPlugin {
	
	/**
	 * Set in onEnable and cleared in onDisable, so any field initializer that reads it before
	 * onEnable gets null.
	 */
	private static Plugin plugin;

	/**
	 * Gets ListGUI's plugin implementation
	 * @return the plugin instance, or null while disabled
	 */
	public static Plugin getPlugin() {
		return plugin;
	}
	
	/**
	 * Resolved at construction, relative to the data folder; it may not exist yet on first run.
	 */
	public File yml = new File(getDataFolder(), "config.yml");
	/**
	 * Loaded once at construction and never refreshed by reloadConfig, so it can go stale after a
	 * reload.
	 */
	public FileConfiguration conf = YamlConfiguration.loadConfiguration(yml);
	
	PluginDescriptionFile pdf = getDescription();
	
	public List<String> list = new ArrayList<String>();
	public static List<UUID> hidden = new ArrayList<UUID>();

	public void onEnable() {
		//CHECK WHETHER OR NOT PLACEHOLDERAPI IS ENABLED
		if(!Bukkit.getServer().getPluginManager().isPluginEnabled("PlaceholderAPI")) {
			System.out.println("[ListGUI] PlaceholderAPI support has been disabled because its not installed!");
		} else {
			System.out.println("[ListGUI] Using PlaceholderAPI!");
		}
		
		FileConfiguration config = getConfig();
	    
		// Assigned before commands and listeners are built, because CList and GUIManager read
		// getPlugin() in their field initializers.
		plugin = this;

		//CHECK TO SEE IF THE CONFIG FILE EXISTS
		if(!this.yml.exists()) {
		    // On first run the bundled default is written out before anything reads the version
		    // key.
		    saveDefaultConfig();
		    config.options().copyDefaults(true);
		    saveConfig();
		    System.out.println("[ListGUI] - Created config.yml");
		}
		
		//CHECK TO SEE IF THE CONFIG VERSION IS THE SAME AS THE PLUGIN VERSION (!) RESET CONFIG IF NOT
		if(!config.getString("version").equals(pdf.getVersion())) {
			// A version key that is missing from the config makes this comparison throw a
			// NullPointerException during enable.
			saveResource("config.yml", true);
			reloadConfig();
			System.out.println("[ListGUI] Reset config.yml");
		}
		
		//REGISTER COMMANDS AND EVENTS
		getCommand("list").setExecutor(new CList(this));
		// This listener instance and the one CList creates are separate objects that do not share
		// the inv field.
		Bukkit.getPluginManager().registerEvents(new GUIManager(), this);		
		Bukkit.getPluginManager().registerEvents(new JoinEvent(), this);		
	}
	
	public void onDisable() {
		// Cleared so that getPlugin() returns null while the plugin is disabled.
		plugin = null;
	}
	
	/**
	 * IOException is printed and swallowed, so callers cannot tell whether the save succeeded.
	 */
	public static void saveCustomYml(FileConfiguration ymlConfig, File ymlFile) {
		try {
			ymlConfig.save(ymlFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Both load failures are printed and swallowed, and the passed configuration keeps whatever
	 * state load left it in.
	 */
	public static void reloadCustomYml(FileConfiguration ymlConfig, File ymlFile) {
		try {
			try {
				ymlConfig.load(ymlFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
		
	}
}
