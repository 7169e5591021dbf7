// Stand-in for Bukkit's SkullMeta: display name, lore and owner of a head.
package org.bukkit.inventory.meta;

import java.util.List;

public class SkullMeta {
	private String displayName;
	private List<String> lore;
	private String owner;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}
}
