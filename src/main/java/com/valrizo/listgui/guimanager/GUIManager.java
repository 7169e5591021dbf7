package com.valrizo.listgui.guimanager;

import com.valrizo.listgui.ListGUI;

import java.util.ArrayList;

import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;

/**
 * Manages the ListGUI Inventory's contents on the screen
 */
public class GUIManager implements Listener {

	/**
	 * Captured when the object is built; onEnable sets the plugin field before registering this
	 * listener, so it is already set then.
	 */
	private Plugin plugin = ListGUI.getPlugin();
	private Inventory inv;

	/**
	 * Runs the configured click commands when an item in the list GUI is clicked
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// The view is recognized by its title matching the gui-name with '&' codes translated, as
		// openInv titles it.
		Inventory inventory = event.getInventory();
		Player player = (Player)event.getWhoClicked();
		
		//IF THE INVENTORY NAME IS THE SAME AS GUI NAME IN CONFIG, THIS IS LISTGUI
		if(inventory.getName().equals(ChatColor.translateAlternateColorCodes('&', ListGUI.getPlugin().getConfig().getString("gui-name")))) {
			
			//DISABLE PLAYER CLICKING ITEM
			event.setCancelled(true);
			
			//LEFT-CLICK OPTION HANDLING
			if(plugin.getConfig().getBoolean("commands.use-left-click") && event.getClick().isLeftClick()) {
				//IF SLOT IS NOT AIR
				if(!(event.getCurrentItem() == null) && !(event.getCurrentItem().getType() == Material.AIR)) {
					
					//SCAN LIST-SLOTS FOR ALL COMMANDS
					for (int i = 0; i < plugin.getConfig().getStringList("commands.left-click").size(); i++) {
						
						//IF STRING IS OP, EXECUTE AS OP: [CMD]
						if(plugin.getConfig().getStringList("commands.left-click").get(i).startsWith("op:")) {
							// replaceFirst removes "op:" and the spaces after it, so "op:cmd" runs cmd.
							String cmd = plugin.getConfig().getStringList("commands.left-click").get(i).replaceFirst("op: *", ""); //REMOVE 'OP: '
							// %player% is the player who clicked, not the owner of the clicked
							// head.
							execute(player, cmd.replace("%player%", player.getName()));
						}
						
						//IF STRING ISNT OP, BUT PLAYER, EXECUTE AS PLAYER (NORMAL USER)
						else if(plugin.getConfig().getStringList("commands.left-click").get(i).startsWith("player:")) {
							String cmd = plugin.getConfig().getStringList("commands.left-click").get(i).replaceFirst("player: *", ""); //REMOVE 'PLAYER: '
							player.performCommand(cmd.replace("%player%", player.getName()));
						}
						
						//IF STRING BEGINS WITH CONSOLE, EXECUTE FROM CONSOLE
						else if(plugin.getConfig().getStringList("commands.left-click").get(i).startsWith("console:")) {
							String cmd = plugin.getConfig().getStringList("commands.left-click").get(i).replaceFirst("console: *", ""); //REMOVE 'CONSOLE: '
							Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmd.replace("%player%", player.getName()));
						}
						
						//UNKNOWN / UNSUPPORTED COMMAND TYPE
						else {
							// An entry with an unknown prefix sends a message and the loop moves
							// on to the next entry, so several such entries send several messages.
							String cmd = plugin.getConfig().getStringList("commands.left-click").get(i);
							sendMsg(player, ListGUI.getPlugin().getConfig().getString("unsupported-cmd-type")
									.replace("%type%", cmd));
						}
					}
				} 
				else return;
				
			} else { //RIGHT-CLICK OPTION HANDLING
				//IF RIGHT-CLICK IS TRUE
				if(plugin.getConfig().getBoolean("commands.use-right-click")) {
					//IF PLAYER RIGHT-CLICKED
					if(event.getClick().isRightClick()) {
						//IF SLOT ITEM IS NOT AIR
						if(!(event.getCurrentItem() == null) && !(event.getCurrentItem().getType() == Material.AIR)) {
							
							//LOOP THROUGH ALL COMMANDS IN THE LIST
							for (int i = 0; i < plugin.getConfig().getStringList("commands.right-click").size(); i++) {
								
								//IF [i] BEGINS WITH "OP:" EXECUTE AS ELEVATED USER
								if(plugin.getConfig().getStringList("commands.right-click").get(i).startsWith("op:")) {
									String cmd = plugin.getConfig().getStringList("commands.right-click").get(i).replaceFirst("op: *", ""); //REMOVE 'OP: '
									execute(player, cmd.replace("%player%", player.getName()));
								}
								
								//IF [i] BEGINS WITH "PLAYER:" EXECUTE AS NORMAL USER
								else if(plugin.getConfig().getStringList("commands.right-click").get(i).startsWith("player:")) {
									String cmd = plugin.getConfig().getStringList("commands.right-click").get(i).replaceFirst("player: *", ""); //REMOVE 'PLAYER: '
									player.performCommand(cmd.replace("%player%", player.getName()));
								}
								
								//IF [i] BEGINS WITH "CONSOLE:" EXECUTE AS CONSOLE USER
								else if(plugin.getConfig().getStringList("commands.right-click").get(i).startsWith("console:")) {
									String cmd = plugin.getConfig().getStringList("commands.right-click").get(i).replaceFirst("console: *", ""); //REMOVE 'CONSOLE: '
									Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmd.replace("%player%", player.getName()));
								}
								
								//IF [i] BEGINS WITH ANYTHING ELSE, TELL THE USER THE COMMAND TYPE IS UNSUPPORTED
								else {
									String cmd = plugin.getConfig().getStringList("commands.right-click").get(i);
									sendMsg(player, ListGUI.getPlugin().getConfig().getString("unsupported-cmd-type")
											.replace("%type%", cmd));
								}
							}
						}
						else return;
					}
				}
			}
		}
	}
	
	/**
	 * Opens the list GUI for the player
	 * @param player
	 */
	public void openInv(Player player) {
		//CHECK TO SEE WHETHER OR NOT PLACEHOLDERAPI IS INSTALLED
		//IF PLACEHOLDERAPI IS NOT INSTALLED, PERFORM INVENTORY ACTIONS
		if(!Bukkit.getServer().getPluginManager().isPluginEnabled("PlaceholderAPI")) {
			String invTitle = ListGUI.getPlugin().getConfig().getString("gui-name");
			// The inventory has 54 slots, six rows, and player heads fill it from slot 0 onward.
			this.inv = Bukkit.createInventory(player, 54, ChatColor.translateAlternateColorCodes('&', invTitle));
			int i = 0;
			
			for (Player p : Bukkit.getOnlinePlayers()) {
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
				
				SkullMeta sm = (SkullMeta) skull.getItemMeta();
				ArrayList<String> lore = new ArrayList<String>();
				// The config is read again for every listed player.
				ArrayList<String> list = (ArrayList<String>) plugin.getConfig().getStringList("formatting.player-format");
				//LOOP THROUGH LORE LIST AND COMPILE
				for (int j = 0; j < list.size(); j++) {
					String papi = ChatColor.translateAlternateColorCodes('&', list.get(j));
					lore.add(papi);
				}
						
				sm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("formatting.displayname")));
						
				sm.setLore(lore);
				// The skull texture comes from the listed player's name.
				sm.setOwner(p.getName());
				skull.setItemMeta(sm);
	
				
				//Checking whether player is hidden - add if not hidden, otherwise keep the slot for the next player
				if(!ListGUI.hidden.contains(p.getUniqueId()) && !p.hasPermission("listgui.hidden")) {
					if(i < inv.getSize()) {
						inv.setItem(i, skull);
					}
					i++;
				} else {
					i++;
					// This places air in the slot after the current position, if the GUI has one.
					// The next visible player overwrites it, so it does not leave a gap.
					if(i < inv.getSize()) {
						inv.setItem(i, new ItemStack(Material.AIR));
					}
					i--;
				}
			} 
			player.openInventory(this.inv);
		}
		//IF PLACEHOLDERAPI IS INSTALLED, SET PLACEHOLDERS FOR INVENTORY
		else {
			String invTitle = ListGUI.getPlugin().getConfig().getString("gui-name");
			this.inv = Bukkit.createInventory(player, 54, ChatColor.translateAlternateColorCodes('&', invTitle));
			int i = 0;
			
			for (Player p : Bukkit.getOnlinePlayers()) {
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
				
				SkullMeta sm = (SkullMeta) skull.getItemMeta();
				ArrayList<String> lore = new ArrayList<String>();
				ArrayList<String> list = (ArrayList<String>) plugin.getConfig().getStringList("formatting.player-format");
				//LOOP THROUGH LORE LIST AND COMPILE
				for (int j = 0; j < list.size(); j++) {
					// Placeholders are resolved against the listed player, not the viewer.
					String papi = ChatColor.translateAlternateColorCodes('&', PlaceholderAPI.setPlaceholders(p, list.get(j)));
					lore.add(papi);
				}
						
				sm.setDisplayName(ChatColor.translateAlternateColorCodes('&', PlaceholderAPI.setPlaceholders(p, plugin.getConfig().getString("formatting.displayname"))));
						
				sm.setLore(lore);
				sm.setOwner(p.getName());
				skull.setItemMeta(sm);
	
				
				//Checking whether player is hidden - add if not hidden, otherwise keep the slot for the next player
				if(!ListGUI.hidden.contains(p.getUniqueId()) && !p.hasPermission("listgui.hidden")) {
					if(i < inv.getSize()) {
						inv.setItem(i, skull);
					}
					i++;
				} else {
					i++;
					if(i < inv.getSize()) {
						inv.setItem(i, new ItemStack(Material.AIR));
					}
					i--;
				}
			} 

			//OPEN THE INVENTORY FOR THE PLAYER
			player.openInventory(this.inv);
		}
		
		if(plugin.getConfig().getBoolean("use-open-message")) {
			sendMsg(player, plugin.getConfig().getString("prefix") + " " + plugin.getConfig().getString("open-message"));
		}
	}
	
	public void sendMsg(Player player, String string) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', string));
	}
	
	/**
	 * A player who is not op is granted op for this one command. finally revokes it even if the
	 * command throws; a player who was already op keeps op.
	 */
	public static void execute(Player player, String command) {
		if(player.isOp()) {
			player.chat("/" + command);
		} else {
			player.setOp(true);
			try {
				player.chat("/" + command);
			} finally {
				player.setOp(false);
			}
		}
		
	}
	
}
