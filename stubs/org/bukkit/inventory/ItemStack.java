// Stand-in for Bukkit's ItemStack: type and meta only.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private SkullMeta meta = new SkullMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	/**
	 * Drops amount and damage, which Bukkit's ItemStack keeps.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this(type);
	}

	public Material getType() {
		return type;
	}

	public SkullMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(SkullMeta meta) {
		this.meta = meta;
	}
}
