// Stand-in for Bukkit's PluginDescriptionFile: what a plugin.yml declares.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> values;

	/**
	 * Bukkit rejects a missing name or main; this stub doesn't.
	 */
	public PluginDescriptionFile(InputStream stream) {
		values = new Yaml().load(stream);
	}

	public String getName() {
		return String.valueOf(values.get("name"));
	}

	public String getVersion() {
		return String.valueOf(values.get("version"));
	}

	public String getMain() {
		return String.valueOf(values.get("main"));
	}

	public Map<?, ?> getCommands() {
		return (Map<?, ?>) values.get("commands");
	}
}
