// Stand-in for the Bukkit API: an item's display name, lore, unbreakable state and hidden flags.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private boolean unbreakable;
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	/**
	 * A copy of the given meta, or empty meta for null.
	 */
	public ItemMeta(ItemMeta meta) {
		if (meta != null) {
			displayName = meta.displayName;
			lore = meta.lore;
			unbreakable = meta.unbreakable;
			flags.addAll(meta.flags);
		}
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		// Null lore throws here, unlike Bukkit, which clears the lore.
		this.lore = new ArrayList<String>(lore);
	}

	public void setUnbreakable(boolean unbreakable) {
		this.unbreakable = unbreakable;
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.add(flag);
		}
	}

}
