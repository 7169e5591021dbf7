// Stand-in for Bukkit's Player: prints what it is sent and the inventories opened for it.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Player extends CommandSender {
	private Inventory openInventory = new Inventory(36, "Inventory");

	public Player(String name, Collection<String> permissions) {
		super(name, false, permissions);
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(getName().getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	/** Text starting with / runs as this player's command. */
	public void chat(String text) {
		if(text.startsWith("/")) {
			performCommand(text.substring(1));
		} else {
			System.out.println("<" + getName() + "> " + text);
		}
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	/**
	 * Returns the inventory itself; Bukkit's getOpenInventory returns an InventoryView.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	/**
	 * Prints its slots and returns nothing; Bukkit's openInventory returns an InventoryView.
	 */
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println("[" + getName() + "] opened " + inventory.getName());
		for(int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if(item != null && item.getType() != Material.AIR) {
				SkullMeta meta = item.getItemMeta();
				System.out.println("  " + slot + " " + item.getType() + " " + meta.getOwner() + " " + meta.getDisplayName() + " " + meta.getLore());
			}
		}
	}
}
