package org.tallatec.palette.util.menu;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class MenuItem {

	private ItemStack itemStack;

	/**
	 * addMenuItem places this same stack in the menu slot.
	 */
	public MenuItem(ItemStack itemStack) {
		this.itemStack = itemStack;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	/**
	 * Called by MenuAPI when the player clicks this item's slot in an open Menu.
	 */
	public abstract void onClick(Player player);

}
