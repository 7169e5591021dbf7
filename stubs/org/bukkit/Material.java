// Stand-in for Bukkit's Material: only the item types ListGUI uses.
package org.bukkit;

public enum Material {
	AIR, SKULL_ITEM
}
