// Stand-in for the Bukkit API: the one player of the stand-in server, who prints what the plug-in sends to it.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

	// null means every permission.
	private final Set<String> permissions;
	private final PrintStream out;
	private final Inventory inventory = new Inventory(null, 36, "Inventory");
	private Inventory openInventory;

	public Player(Set<String> permissions, PrintStream out) {
		this.permissions = permissions;
		this.out = out;
	}

	@Override
	public void sendMessage(String message) {
		out.println("chat: " + ChatColor.stripColor(message));
	}

	@Override
	public boolean hasPermission(String name) {
		return permissions == null || permissions.contains(name);
	}

	public void setResourcePack(String url) {
		out.println("resource pack offered: " + url);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/**
	 * The inventory open on top, or null; a plain stand-in for the open inventory view.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		// Fires no close event, unlike Bukkit, so StandInServer fires one itself first.
		openInventory = null;
	}

}
