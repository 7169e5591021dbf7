// Stand-in for Bukkit's InvalidConfigurationException: the YAML could not be read.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
