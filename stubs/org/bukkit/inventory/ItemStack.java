// Stand-in for the Bukkit API: a stack of one material with a data value, an amount and its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.durability);
		this.meta = stack.meta;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/**
	 * A copy: changes to it count once it is handed to setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		// Never null here, even for air, unlike Bukkit, which gives null for air.
		return new ItemMeta(meta);
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = new ItemMeta(meta);
	}

}
