package com.valrizo.listgui.commands;

import com.valrizo.listgui.ListGUI;
import com.valrizo.listgui.guimanager.GUIManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CList implements CommandExecutor {
	/**
	 * Captured once at construction, so this relies on onEnable setting the plugin field before
	 * CList is built.
	 */
	private Plugin plugin = ListGUI.getPlugin();
	private static ListGUI pl;
	
	public CList(final ListGUI instance) {
		pl = instance;
	}
	
	/**
	 * This instance does not handle click events; it is only used to build and open the inventory.
	 */
	private GUIManager gui = new GUIManager();

	public boolean onCommand(CommandSender sender, Command c, String s, String[] args) {
		
		//IF THE SENDER IS A PLAYER
		if(sender instanceof Player) {
			Player p = (Player)sender; 
			
			//IF THE ARG-LENGTH IS 0 (DOES NOT CONTAIN AN ARGUMENT) OPEN LIST GUI
			if(args.length == 0) {
				//CHECK TO SEE WHETHER OR NOT THE PLAYER HAS PERMISSION TO EXECUTE THE COMMAND.
				if(!(p.hasPermission("listgui.open"))) {
					// The prefix and message are joined with one space, and '&' colour codes are
					// translated in sendMsg.
					sendMsg(p, plugin.getConfig().getString("prefix") + " " + plugin.getConfig().getString("permission-error"));
					return true;
				}
				
				//IF THE PLAYER HAS PERMISSION, OPEN THE GUI
				gui.openInv(p);
				// true is returned on every path, so Bukkit never prints the command usage.
				return true;
			}
			
			//IF THE COMMAND CONTAINS ONE ARUGMENT - IF THAT ARG EQUALS RELOAD, RELOAD CONFIG.YML
			if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
				//CHECK TO SEE WHETHER OR NOT THE PLAYER HAS PERMS - listgui.admin
				if(!(p.hasPermission("listgui.admin"))) {
					sendMsg(p, plugin.getConfig().getString("prefix") + " " + plugin.getConfig().getString("permission-error"));
					return true;
				}
				
				//IF THEY DO, RELOAD CONFIG.YML
				plugin.reloadConfig();
				// This branch has no return of its own; other arguments fall through to the final
				// return true and get no reply.
				sendMsg(p, plugin.getConfig().getString("prefix") + " &cConfig.yml has been reloaded!");
			}
		}
		else {
			//IF THEY ARE NOT A PLAYER - CHECK TO SEE IF THEY ARE ISSUING /list reload
			if(args.length == 0) {
				sender.sendMessage("You do not have the ability to issue this command!");
				sender.sendMessage("You can only use /list reload!");
				return true;
			}
			else if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
				// The console needs no permission check to reload.
				plugin.reloadConfig();
				sendMsg(sender, plugin.getConfig().getString("prefix") + " &cConfig.yml has been reloaded!");
				return true;
			}
		}
		return true;
	}
	
	/**
	 * Sends a message to the player
	 * @param player Player
	 * @param string Message
	 */
	public void sendMsg(Player player, String string) {
		// Colour codes are written with '&' in the config and translated to section signs here.
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', string));
	}
	
	/**
	 * Sends a message to the command sender
	 * @param sender CommandSender
	 * @param string Message
	 */
	public void sendMsg(CommandSender sender, String string) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', string));
	}
}
