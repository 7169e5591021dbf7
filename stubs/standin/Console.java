// Stand-in server console: loads the plugin that plugin.yml names, enables it and plays the host's part
// for the lines typed on standard input (join, chat, click, stop, or a console command).
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
	private static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		start(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.equals("stop");) {
			try {
				handle(line);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		stop();
	}

	/** Enables the plugin; the given plugin names count as enabled too. */
	public static void start(String... plugins) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(Console.class.getClassLoader().getResourceAsStream("plugin.yml"));
		List<String> enabled = new ArrayList<>(Arrays.asList(plugins));
		enabled.add(description.getName());
		Bukkit.setServer(new Server(enabled));
		// Created directly; Bukkit's server loads it through a plugin class loader and calls
		// onLoad before onEnable.
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.onEnable();
	}

	public static void handle(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		Server server = Bukkit.getServer();
		if(words[0].equals("join")) {
			Player player = server.join(words[1], Arrays.asList(words).subList(2, words.length));
			server.getPluginManager().callEvent(new PlayerJoinEvent(player));
		} else if(words[0].equals("chat")) {
			server.getPlayer(words[1]).chat(line.split(" ", 3)[2]);
		} else if(words[0].equals("click")) {
			Player player = server.getPlayer(words[1]);
			InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2]), ClickType.valueOf(words[3].toUpperCase()));
			server.getPluginManager().callEvent(event);
			System.out.println("cancelled: " + event.isCancelled());
		} else {
			server.dispatchCommand(server.getConsoleSender(), line);
		}
	}

	public static void stop() {
		plugin.onDisable();
	}
}
