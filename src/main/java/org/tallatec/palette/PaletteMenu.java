/*
 * Shows one page of the saved palette as a six-row menu, with up to 25 items in a 5x5 grid and
 * navigation in the bottom row. Clicking a grid item adds that item to the player's inventory. The
 * back and next buttons change the page field and call showMenu again, so one instance carries its
 * page across clicks.
 */
package org.tallatec.palette;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.tallatec.palette.util.Files;
import org.tallatec.palette.util.item.ItemBuilder;
import org.tallatec.palette.util.menu.Menu;
import org.tallatec.palette.util.menu.MenuItem;

public class PaletteMenu {

	private Files file;
	private Player player;
	private int page = 1;
	private String name;

	public PaletteMenu(Files file, Player player, int page, String name) {
		this.file = file;
		this.player = player;
		this.page = page;
		this.name = name;
	}

	public void showMenu() {
		Menu menu = new Menu(
				ChatColor.RED + "P" + ChatColor.GOLD + "a" + ChatColor.YELLOW + "l" + ChatColor.GREEN + "e"
						+ ChatColor.AQUA + "t" + ChatColor.BLUE + "t" + ChatColor.LIGHT_PURPLE + "e" + ChatColor.RESET
						+ (name.equals("palette") ? "" : " - " + name),
				6, null);

		addDefaults(menu);

		// Page p covers keys (p - 1) * 25 + 1 to p * 25, so page 2 reads keys 26 to 50.
		int firstKey = ((page - 1) * 5 * 5) + 1;
		int lastKey = page * 5 * 5;

		int menuSlot = 2;

		ConfigurationSection section = file.getConfigurationSection("palette");
		// The upper bound is the number of keys under palette, so keys must run from 1 without a
		// gap. A key that holds no item is skipped and uses no slot.
		for (int i = firstKey; section != null && i <= section.getKeys(false).size(); i++) {

			if (!file.getConfig().isItemStack("palette." + i)) {
				continue;
			}

			// Wrap to the start of the next row of the 5x5 item grid
			if (menuSlot == 7) {
				menuSlot = 11;
			}
			if (menuSlot == 16) {
				menuSlot = 20;
			}

			if (menuSlot == 25) {
				menuSlot = 29;
			}

			if (menuSlot == 34) {
				menuSlot = 38;
			}

			// Slots run 2-6, 11-15, 20-24, 29-33 and 38-42, which are columns three to seven of
			// the first five rows; reaching 43 means the grid is full.
			if (menuSlot == 43) {
				break;
			}

			ItemStack itemStack = file.getConfig().getItemStack("palette." + i);

			MenuItem display = new MenuItem(itemStack) {

				@Override
				public void onClick(Player player) {
					player.getInventory().addItem(itemStack);
				}
			};

			menu.addMenuItem(display, menuSlot);

			// Breaking here, before the increment, stops the page from reading into the next
			// page's keys.
			if (lastKey == i) {
				break;
			}

			menuSlot++;

		}

		menu.openMenu(player);
	}

	@SuppressWarnings("deprecation")
	private void addDefaults(Menu menu) {

		ItemStack stack = new ItemBuilder(new ItemStack(Material.STONE_HOE)).name(ChatColor.RESET + "<").durability(3)
				.unbreakable(true).hideAllFlags().build();

		// Slots 45, 49 and 53 are the first, middle and last slots of the bottom row.
		if (page != 1) {
			MenuItem backItem = new MenuItem(stack) {

				@Override
				public void onClick(Player player) {
					page--;
					showMenu();
				}
			};
			menu.addMenuItem(backItem, 45);
		}

		// The stack amount equals the page number, so page 3 shows a stack of three.
		stack = new ItemBuilder(new ItemStack(Material.STONE_HOE, page)).amount(page)
				.lore(ChatColor.translateAlternateColorCodes('&', "&cP&6a&el&ae&bt&9t&de"),
						ChatColor.translateAlternateColorCodes('&', "&7by &3Arvendale"))
				.durability(1).name(ChatColor.RESET + "Page #" + page).unbreakable(true).hideAllFlags().build();

		MenuItem pageItem = new MenuItem(stack) {

			@Override
			public void onClick(Player player) {
			}

		};
		menu.addMenuItem(pageItem, 49);

		int lastKey = page * 5 * 5;

		ConfigurationSection section = file.getConfigurationSection("palette");
		// Next appears only when there are more keys than this page's last key; with 150 keys,
		// page 6 gets no next button.
		if (section != null && section.getKeys(false).size() > lastKey) {

			stack = new ItemBuilder(new ItemStack(Material.STONE_HOE)).name(ChatColor.RESET + ">").durability(2)
					.unbreakable(true).hideAllFlags().build();

			MenuItem nextItem = new MenuItem(stack) {

				@Override
				public void onClick(Player player) {
					page++;
					showMenu();
				}
			};
			menu.addMenuItem(nextItem, 53);
		}
	}

}
