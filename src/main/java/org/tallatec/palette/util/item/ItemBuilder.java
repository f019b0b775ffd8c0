/*
 * A fluent helper that edits one ItemStack in place. Each setter returns the same builder so calls
 * chain, and those that touch meta each fetch, change and store the meta once per call. Where two
 * calls set the same thing, the later one wins.
 */
package org.tallatec.palette.util.item;

import java.util.Arrays;
import java.util.function.Consumer;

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
		return meta(meta -> meta.setDisplayName(name));
	}

	public ItemBuilder lore(String... lore) {
		return meta(meta -> meta.setLore(Arrays.asList(lore)));
	}

	public ItemBuilder amount(int amount) {
		itemStack.setAmount(amount);
		return this;
	}

	public ItemBuilder durability(int durability) {
		// Values outside the short range wrap, so 40000 becomes -25536.
		itemStack.setDurability((short) durability);
		return this;
	}

	public ItemBuilder unbreakable(boolean unbreakable) {
		return meta(meta -> meta.setUnbreakable(unbreakable));
	}

	public ItemBuilder hideAllFlags() {
		return meta(meta -> meta.addItemFlags(ItemFlag.values()));
	}

	public ItemStack build() {
		return itemStack;
	}

	// The stack hands out a copy of its meta, so the changed copy is set back.
	private ItemBuilder meta(Consumer<ItemMeta> change) {
		ItemMeta meta = itemStack.getItemMeta();
		change.accept(meta);
		itemStack.setItemMeta(meta);
		return this;
	}

}
