// Stand-in for the Bukkit API: the server's static entry points that the plug-in calls.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static PluginManager pluginManager = new PluginManager();

	private static final Logger logger = Logger.getLogger("Server");

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Logger getLogger() {
		return logger;
	}

	/**
	 * Any size passes here, while Bukkit needs a multiple of 9, at most 54.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, size, title);
	}

}
