// Stand-in for Bukkit's FileConfiguration over SnakeYAML: dotted paths, defaults, load and save.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public abstract class FileConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private boolean copyDefaults;

	/** The value at a dotted path, else the defaults' value. */
	public Object get(String path) {
		Object value = values;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if(value instanceof List) {
			for(Object item : (List<?>) value) {
				// Every item becomes text here, nested maps and nulls too; Bukkit's getStringList
				// keeps only strings and primitive wrappers.
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	/**
	 * Returns this object; Bukkit's options() returns a separate FileConfigurationOptions.
	 */
	public FileConfiguration options() {
		return this;
	}

	/** When set, save writes the defaults' keys this configuration lacks. */
	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void save(File file) throws IOException {
		if(copyDefaults && defaults != null) {
			addMissing(values, defaults.values);
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, writer);
		}
	}

	@SuppressWarnings("unchecked")
	private static void addMissing(Map<String, Object> into, Map<String, Object> from) {
		for(Map.Entry<String, Object> entry : from.entrySet()) {
			Object own = into.putIfAbsent(entry.getKey(), entry.getValue());
			if(own instanceof Map && entry.getValue() instanceof Map) {
				addMissing((Map<String, Object>) own, (Map<String, Object>) entry.getValue());
			}
		}
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		try(Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			load(reader);
		}
	}

	@SuppressWarnings("unchecked")
	public void load(Reader reader) throws InvalidConfigurationException {
		try {
			Object data = new Yaml().load(reader);
			values = data == null ? new LinkedHashMap<String, Object>() : (Map<String, Object>) data;
		} catch(YAMLException | ClassCastException e) {
			throw new InvalidConfigurationException(e);
		}
	}
}
