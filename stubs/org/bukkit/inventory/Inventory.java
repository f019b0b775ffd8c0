// Stand-in for the Bukkit API: a titled row of item slots with its holder.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	private final InventoryHolder holder;
	private final ItemStack[] contents;
	private final String title;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public int getSize() {
		return contents.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	/**
	 * Adds a copy of each stack: onto a stack of the same material and data value, else into the
	 * first empty slot. A stack that finds neither is dropped.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			ItemStack same = null;
			for (ItemStack stack : contents) {
				if (stack != null && stack.getType() == item.getType() && stack.getDurability() == item.getDurability()) {
					same = stack;
					break;
				}
			}
			int empty = Arrays.asList(contents).indexOf(null);
			if (same != null) {
				// No max stack size or leftover result here, unlike Bukkit's addItem.
				same.setAmount(same.getAmount() + item.getAmount());
			}
			else if (empty >= 0) {
				contents[empty] = new ItemStack(item);
			}
		}
	}

}
