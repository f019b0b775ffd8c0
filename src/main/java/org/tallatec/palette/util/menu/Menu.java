/*
 * A chest inventory that is its own holder, with a map from slot to MenuItem kept beside it so
 * that MenuAPI can find the item for a clicked slot. A clickable slot must go through addMenuItem,
 * which fills both the map and the shown inventory. openMenu shows the same inventory object to
 * every player.
 */
package org.tallatec.palette.util.menu;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Menu implements InventoryHolder {

	private Inventory inventory;
	private Map<Integer, MenuItem> items = new HashMap<Integer, MenuItem>();
	private MenuCloseBehaviour closeBehaviour;

	/**
	 * A chest menu of the given rows of nine slots. The close behaviour may be null.
	 */
	public Menu(String title, int rows, MenuCloseBehaviour closeBehaviour) {
		// Passing this as holder is how MenuAPI tells a Menu's inventory from others; 6 rows give
		// slots 0 to 53.
		this.inventory = Bukkit.createInventory(this, rows * 9, title);
		this.closeBehaviour = closeBehaviour;
	}

	public void addMenuItem(MenuItem item, int slot) {
		items.put(slot, item);
		inventory.setItem(slot, item.getItemStack());
	}

	public MenuItem getMenuItem(int slot) {
		return items.get(slot);
	}

	public MenuCloseBehaviour getMenuCloseBehaviour() {
		return closeBehaviour;
	}

	public void openMenu(Player player) {
		player.openInventory(inventory);
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}

}
