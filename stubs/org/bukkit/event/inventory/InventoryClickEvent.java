// Stand-in for Bukkit's InventoryClickEvent: a player clicks a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Player player;
	private final Inventory inventory;
	private final int slot;
	private final ClickType click;
	private boolean cancelled;

	public InventoryClickEvent(Player player, Inventory inventory, int slot, ClickType click) {
		this.player = player;
		this.inventory = inventory;
		this.slot = slot;
		this.click = click;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Player getWhoClicked() {
		return player;
	}

	public ClickType getClick() {
		return click;
	}

	/** The clicked slot's item, null when it is empty. */
	public ItemStack getCurrentItem() {
		return inventory.getItem(slot);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
