package org.tallatec.palette.util.item;

import java.util.Arrays;

import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	private ItemStack itemStack;

	/**
	 * Changes the given stack itself; build() returns it.
	 */
	public ItemBuilder(ItemStack itemStack) {
		this.itemStack = itemStack;
	}

	public ItemBuilder name(String name) {
		ItemMeta meta = itemStack.getItemMeta();
		meta.setDisplayName(name);
		itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder lore(String... lore) {
		ItemMeta meta = itemStack.getItemMeta();
		meta.setLore(Arrays.asList(lore));
		itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder amount(int amount) {
		itemStack.setAmount(amount);
		return this;
	}

	public ItemBuilder durability(int durability) {
		itemStack.setDurability((short) durability);
		return this;
	}

	public ItemBuilder unbreakable(boolean unbreakable) {
		ItemMeta meta = itemStack.getItemMeta();
		meta.setUnbreakable(unbreakable);
		itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder hideAllFlags() {
		ItemMeta meta = itemStack.getItemMeta();
		meta.addItemFlags(ItemFlag.values());
		itemStack.setItemMeta(meta);
		return this;
	}

	public ItemStack build() {
		return itemStack;
	}

}
