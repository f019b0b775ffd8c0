package org.tallatec.palette.util.menu;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MenuAPI implements Listener {

	/**
	 * The plug-in registers this listener with itself; nothing more is kept of it.
	 */
	public MenuAPI(JavaPlugin plugin) {
	}

	/**
	 * A click in an open Menu is cancelled, so nothing is taken out of it, and is handed to the
	 * clicked slot's item.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		if (!(event.getInventory().getHolder() instanceof Menu)) return;
		// Cancelled before the lookup, so empty slots and the player's own inventory below the
		// menu are locked too.
		event.setCancelled(true);
		// Raw slots count the menu first, so 0 to size-1 are its own, and higher ones find no
		// item.
		MenuItem item = ((Menu) event.getInventory().getHolder()).getMenuItem(event.getRawSlot());
		if (item != null) {
			item.onClick((Player) event.getWhoClicked());
		}
	}

	@EventHandler
	public void onClose(InventoryCloseEvent event) {
		if (!(event.getInventory().getHolder() instanceof Menu)) return;
		MenuCloseBehaviour behaviour = ((Menu) event.getInventory().getHolder()).getMenuCloseBehaviour();
		if (behaviour != null) {
			behaviour.onClose((Player) event.getPlayer());
		}
	}

}
