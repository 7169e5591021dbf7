// Stand-in for Bukkit's ClickType.
package org.bukkit.event.inventory;

/**
 * Bukkit has more click types, such as SHIFT_LEFT.
 */
public enum ClickType {
	LEFT, RIGHT;

	public boolean isLeftClick() {
		return this == LEFT;
	}

	public boolean isRightClick() {
		return this == RIGHT;
	}
}
