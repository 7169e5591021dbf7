package com.valrizo.listgui.events;

import com.valrizo.listgui.ListGUI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Keeps players with listgui.hidden off the list GUI
 */
public class JoinEvent implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		// hidden is a list, so the contains check keeps each UUID in it once when a player joins
		// again.
		Player player = event.getPlayer();
		
		//IF THE PLAYER HAS listgui.hidden AND IS NOT HIDDEN YET, HIDE THEM
		if(player.hasPermission("listgui.hidden") && !ListGUI.hidden.contains(player.getUniqueId())) {
			ListGUI.hidden.add(player.getUniqueId());
		}
	}
}
