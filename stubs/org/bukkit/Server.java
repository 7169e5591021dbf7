// Stand-in for the Minecraft server, not the real one: online players, the console sender and commands.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final CommandSender console = new CommandSender("CONSOLE", true, Collections.<String>emptySet());

	public Server(Collection<String> enabledPlugins) {
		pluginManager = new PluginManager(enabledPlugins);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/** The host's part: NAME joins with these permissions. */
	public Player join(String name, Collection<String> permissions) {
		Player player = new Player(name, permissions);
		players.put(name, player);
		return player;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.computeIfAbsent(name, n -> new PluginCommand());
	}

	/** A plugin's command goes to its executor; any other command is only logged. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0]);
		if(command == null || command.getExecutor() == null) {
			// Unknown commands are logged and return true here; Bukkit's dispatchCommand returns
			// false for them.
			System.out.println(sender.getName() + " issued server command: /" + line + " (op: " + sender.isOp() + ")");
			return true;
		}
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
