// Stand-in for Bukkit's JavaPlugin: data folder plugins/<name>, plugin.yml and config.yml from the classpath.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(resource("plugin.yml"));
	private final File dataFolder = new File("plugins", description.getName());
	private final File configFile = new File(dataFolder, "config.yml");
	private FileConfiguration config;

	private InputStream resource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public FileConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml again, with the bundled one as its defaults. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
		YamlConfiguration defaults = new YamlConfiguration();
		try {
			defaults.load(new InputStreamReader(resource("config.yml"), StandardCharsets.UTF_8));
		} catch(InvalidConfigurationException e) {
			e.printStackTrace();
		}
		config.setDefaults(defaults);
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	/** Copies a bundled file into the data folder; an existing one only when replace is set. */
	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		// An existing file is kept silently here; Bukkit logs a warning when replace is false.
		if(replace || !file.exists()) {
			try {
				dataFolder.mkdirs();
				Files.copy(resource(name), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** The command declared in plugin.yml, null for any other name. */
	public PluginCommand getCommand(String name) {
		return description.getCommands().containsKey(name) ? Bukkit.getServer().getPluginCommand(name) : null;
	}
}
