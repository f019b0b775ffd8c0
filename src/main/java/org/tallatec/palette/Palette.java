/*
 * Starts the plugin. On enable it publishes itself through a static field, registers the command
 * dispatcher and a MenuAPI listener, creates a config with a pack entry when none exists, seeds a
 * default palette file, and binds the palette command. defaultPalette writes a fixed list of 150
 * items under keys palette.1 to palette.150, numbered from 1 without a gap, which is the layout
 * PaletteMenu reads back 25 keys per page. This code writes either file only when it reports the
 * file as missing, so existing files are left untouched.
 */
package org.tallatec.palette;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.tallatec.palette.command.PaletteHelpCommand;
import org.tallatec.palette.command.PalettePackCommand;
import org.tallatec.palette.command.PaletteSaveCommand;
import org.tallatec.palette.command.PaletteShowCommand;
import org.tallatec.palette.command.parent.SuperExecute;
import org.tallatec.palette.util.Files;
import org.tallatec.palette.util.menu.MenuAPI;

/**
 * Plugin entry point; Bukkit calls onEnable once the plugin is loaded.
 */
public class Palette extends JavaPlugin {

	/**
	 * Set in onEnable, so it is null until that runs; being public and static, other classes can
	 * reach the running plugin through it.
	 */
	public static Palette instance;

	public void onEnable() {
		super.onEnable();
		// Assigned first, so it is already set when the registrations and command constructors
		// below run.
		Palette.instance = this;

		// SuperExecute.register() runs before the palette command is bound to a SuperExecute
		// executor and passed to registerCommand.
		SuperExecute.register();
		// One MenuAPI listener is registered for the plugin's lifetime, before any menu can be
		// opened.
		Bukkit.getPluginManager().registerEvents(new MenuAPI(this), this);

		// The config sits directly in the data folder, unlike the palette file, which lives in a
		// palette subfolder.
		Files file = new Files(this.getDataFolder(), "config");
		// The pack default is set and saved only on first start; an existing config is not
		// touched, so a changed pack value is kept.
		if (!file.fileExists()) {
			file.set("pack", "http://downloads.example/assets/palette.zip");
			file.saveFile();
		}

		// Runs before the palette command is bound, so the palette file is seeded before any
		// command handler exists.
		defaultPalette();

		// getCommand returns null when palette is not declared in the plugin description, so that
		// declaration must exist for this line to succeed.
		getCommand("palette").setExecutor(new SuperExecute());
		SuperExecute.registerCommand("palette", true);

		// These objects are created and not stored here; anything they set up happens inside their
		// constructors.
		new PaletteShowCommand();
		new PaletteSaveCommand();
		new PalettePackCommand();
		new PaletteHelpCommand();
	}

	/**
	 * Seeds the palette file with the built-in item list unless the file already exists.
	 * PaletteMenu counts the keys under palette and then reads them by number from 1 up to that
	 * count, so a new entry should take the next free number, 151. With 150 entries and 25 per
	 * page, the menu shows 6 pages.
	 */
	public void defaultPalette() {
		// The file goes in a palette subfolder of the data folder and is named palette, separate
		// from config.
		Files file = new Files(new File(getDataFolder() + File.separator + "palette"), "palette");

		// Returning here keeps an existing palette, including one edited on disk, from being
		// overwritten at each start.
		if (file.fileExists()) {
			return;
		}
		file.createFile();

		// Each entry is a single item. The third argument is the legacy short data value that
		// selects a variant of the material, so STONE with 0 through 6 gives seven separate
		// entries.
		ItemStack stack = new ItemStack(Material.STONE, 1, (short) 0);

		// Key numbers map to menu places: entry k is on page (k - 1) / 25 + 1, so keys 1 to 25
		// make up page one.
		file.set("palette.1", (ItemStack) stack);
		stack = new ItemStack(Material.STONE, 1, (short) 1);
		file.set("palette.2", (ItemStack) stack);
		stack = new ItemStack(Material.STONE, 1, (short) 2);
		file.set("palette.3", (ItemStack) stack);
		stack = new ItemStack(Material.STONE, 1, (short) 3);
		file.set("palette.4", (ItemStack) stack);
		stack = new ItemStack(Material.STONE, 1, (short) 4);
		file.set("palette.5", (ItemStack) stack);
		stack = new ItemStack(Material.STONE, 1, (short) 5);
		file.set("palette.6", (ItemStack) stack);
		stack = new ItemStack(Material.STONE, 1, (short) 6);
		file.set("palette.7", (ItemStack) stack);
		// DIRT uses only data values 1 and 2 here.
		stack = new ItemStack(Material.DIRT, 1, (short) 1);
		file.set("palette.8", (ItemStack) stack);
		stack = new ItemStack(Material.DIRT, 1, (short) 2);
		file.set("palette.9", (ItemStack) stack);
		stack = new ItemStack(Material.COBBLESTONE, 1, (short) 0);
		file.set("palette.10", (ItemStack) stack);
		stack = new ItemStack(Material.WOOD, 1, (short) 0);
		file.set("palette.11", (ItemStack) stack);
		stack = new ItemStack(Material.WOOD, 1, (short) 1);
		file.set("palette.12", (ItemStack) stack);
		stack = new ItemStack(Material.WOOD, 1, (short) 2);
		file.set("palette.13", (ItemStack) stack);
		stack = new ItemStack(Material.WOOD, 1, (short) 3);
		file.set("palette.14", (ItemStack) stack);
		stack = new ItemStack(Material.WOOD, 1, (short) 4);
		file.set("palette.15", (ItemStack) stack);
		stack = new ItemStack(Material.WOOD, 1, (short) 5);
		file.set("palette.16", (ItemStack) stack);
		stack = new ItemStack(Material.BEDROCK, 1, (short) 0);
		file.set("palette.17", (ItemStack) stack);
		stack = new ItemStack(Material.GOLD_ORE, 1, (short) 0);
		file.set("palette.18", (ItemStack) stack);
		stack = new ItemStack(Material.IRON_ORE, 1, (short) 0);
		file.set("palette.19", (ItemStack) stack);
		stack = new ItemStack(Material.COAL_ORE, 1, (short) 0);
		file.set("palette.20", (ItemStack) stack);
		// Wool with data value 15 sits at key 21, apart from the other wool at 36 to 50. Key 21 is
		// the 21st item on page one and lands in menu slot 38, the first slot of the fifth grid
		// row.
		stack = new ItemStack(Material.WOOL, 1, (short) 15);
		file.set("palette.21", (ItemStack) stack);
		stack = new ItemStack(Material.GOLD_BLOCK, 1, (short) 0);
		file.set("palette.22", (ItemStack) stack);
		stack = new ItemStack(Material.IRON_BLOCK, 1, (short) 0);
		file.set("palette.23", (ItemStack) stack);
		stack = new ItemStack(Material.BRICK, 1, (short) 0);
		file.set("palette.24", (ItemStack) stack);
		stack = new ItemStack(Material.MOSSY_COBBLESTONE, 1, (short) 0);
		file.set("palette.25", (ItemStack) stack);
		// LOG with data values 0 to 3 fills keys 26 to 29, the start of page two; LOG_2 comes much
		// later, at 100 and 101.
		stack = new ItemStack(Material.LOG, 1, (short) 0);
		file.set("palette.26", (ItemStack) stack);
		stack = new ItemStack(Material.LOG, 1, (short) 1);
		file.set("palette.27", (ItemStack) stack);
		stack = new ItemStack(Material.LOG, 1, (short) 2);
		file.set("palette.28", (ItemStack) stack);
		stack = new ItemStack(Material.LOG, 1, (short) 3);
		file.set("palette.29", (ItemStack) stack);
		stack = new ItemStack(Material.SPONGE, 1, (short) 0);
		file.set("palette.30", (ItemStack) stack);
		stack = new ItemStack(Material.LAPIS_ORE, 1, (short) 0);
		file.set("palette.31", (ItemStack) stack);
		stack = new ItemStack(Material.LAPIS_BLOCK, 1, (short) 0);
		file.set("palette.32", (ItemStack) stack);
		stack = new ItemStack(Material.PURPUR_BLOCK, 1, (short) 0);
		file.set("palette.33", (ItemStack) stack);
		stack = new ItemStack(Material.PURPUR_PILLAR, 1, (short) 0);
		file.set("palette.34", (ItemStack) stack);
		stack = new ItemStack(Material.END_BRICKS, 1, (short) 0);
		file.set("palette.35", (ItemStack) stack);

		// Wool
		stack = new ItemStack(Material.WOOL, 1, (short) 0);
		// Keys 36 to 50 are items 11 to 25 of page two, so wool data values 0 to 14 fill exactly
		// the last three rows of that page's grid.
		file.set("palette.36", (ItemStack) stack);
		stack = new ItemStack(Material.WOOL, 1, (short) 1);
		file.set("palette.37", (ItemStack) stack);
		stack = new ItemStack(Material.WOOL, 1, (short) 2);
		file.set("palette.38", (ItemStack) stack);
		stack = new ItemStack(Material.WOOL, 1, (short) 3);
		file.set("palette.39", (ItemStack) stack);
		stack = new ItemStack(Material.WOOL, 1, (short) 4);
		file.set("palette.40", (ItemStack) stack);
		stack = new ItemStack(Material.WOOL, 1, (short) 5);
		file.set("palette.41", (ItemStack) stack);
		stack = new ItemStack(Material.WOOL, 1, (short) 6);
		file.set("palette.42", (ItemStack) stack);
		stack = new ItemStack(Material.WOOL, 1, (short) 7);
		file.set("palette.43", (ItemStack) stack);
		stack = new ItemStack(Material.WOOL, 1, (short) 8);
		file.set("palette.44", (ItemStack) stack);
		stack = new ItemStack(Material.WOOL, 1, (short) 9);
		file.set("palette.45", (ItemStack) stack);
		stack = new ItemStack(Material.WOOL, 1, (short) 10);
		file.set("palette.46", (ItemStack) stack);
		stack = new ItemStack(Material.WOOL, 1, (short) 11);
		file.set("palette.47", (ItemStack) stack);
		stack = new ItemStack(Material.WOOL, 1, (short) 12);
		file.set("palette.48", (ItemStack) stack);
		stack = new ItemStack(Material.WOOL, 1, (short) 13);
		file.set("palette.49", (ItemStack) stack);
		stack = new ItemStack(Material.WOOL, 1, (short) 14);
		file.set("palette.50", (ItemStack) stack);

		// Keys 51 to 75 make up page three.
		stack = new ItemStack(Material.OBSIDIAN, 1, (short) 0);
		file.set("palette.51", (ItemStack) stack);
		stack = new ItemStack(Material.DIAMOND_ORE, 1, (short) 0);
		file.set("palette.52", (ItemStack) stack);
		stack = new ItemStack(Material.DIAMOND_BLOCK, 1, (short) 0);
		file.set("palette.53", (ItemStack) stack);
		stack = new ItemStack(Material.REDSTONE_ORE, 1, (short) 0);
		file.set("palette.54", (ItemStack) stack);
		stack = new ItemStack(Material.ICE, 1, (short) 0);
		file.set("palette.55", (ItemStack) stack);
		stack = new ItemStack(Material.SNOW_BLOCK, 1, (short) 0);
		file.set("palette.56", (ItemStack) stack);
		stack = new ItemStack(Material.CLAY, 1, (short) 0);
		file.set("palette.57", (ItemStack) stack);
		stack = new ItemStack(Material.PUMPKIN, 1, (short) 0);
		file.set("palette.58", (ItemStack) stack);
		stack = new ItemStack(Material.NETHERRACK, 1, (short) 0);
		file.set("palette.59", (ItemStack) stack);
		stack = new ItemStack(Material.GLASS, 1, (short) 0);
		file.set("palette.60", (ItemStack) stack);

		// Stained glass data values 0 to 9 take keys 61 to 70 on page three; values 10 to 15 come
		// later, at 106 to 111 on page five.
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 0);
		file.set("palette.61", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 1);
		file.set("palette.62", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 2);
		file.set("palette.63", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 3);
		file.set("palette.64", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 4);
		file.set("palette.65", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 5);
		file.set("palette.66", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 6);
		file.set("palette.67", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 7);
		file.set("palette.68", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 8);
		file.set("palette.69", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 9);
		file.set("palette.70", (ItemStack) stack);

		stack = new ItemStack(Material.SMOOTH_BRICK, 1, (short) 0);
		file.set("palette.71", (ItemStack) stack);
		stack = new ItemStack(Material.SMOOTH_BRICK, 1, (short) 1);
		file.set("palette.72", (ItemStack) stack);
		stack = new ItemStack(Material.SMOOTH_BRICK, 1, (short) 2);
		file.set("palette.73", (ItemStack) stack);
		stack = new ItemStack(Material.SMOOTH_BRICK, 1, (short) 3);
		file.set("palette.74", (ItemStack) stack);

		// MELON_BLOCK at 75 is the last item of page three, and MYCEL at 76 opens page four.
		stack = new ItemStack(Material.MELON_BLOCK, 1, (short) 0);
		file.set("palette.75", (ItemStack) stack);
		stack = new ItemStack(Material.MYCEL, 1, (short) 0);
		file.set("palette.76", (ItemStack) stack);
		stack = new ItemStack(Material.NETHER_BRICK, 1, (short) 0);
		file.set("palette.77", (ItemStack) stack);
		stack = new ItemStack(Material.ENDER_STONE, 1, (short) 0);
		file.set("palette.78", (ItemStack) stack);
		stack = new ItemStack(Material.EMERALD_ORE, 1, (short) 0);
		file.set("palette.79", (ItemStack) stack);
		stack = new ItemStack(Material.EMERALD_BLOCK, 1, (short) 0);
		file.set("palette.80", (ItemStack) stack);
		stack = new ItemStack(Material.QUARTZ_ORE, 1, (short) 0);
		file.set("palette.81", (ItemStack) stack);
		stack = new ItemStack(Material.QUARTZ_BLOCK, 1, (short) 0);
		file.set("palette.82", (ItemStack) stack);
		stack = new ItemStack(Material.QUARTZ_BLOCK, 1, (short) 1);
		file.set("palette.83", (ItemStack) stack);
		stack = new ItemStack(Material.QUARTZ_BLOCK, 1, (short) 2);
		file.set("palette.84", (ItemStack) stack);

		// STAINED CLAY, TERACOTTA, WHAT EVER
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 0);
		// Keys 85 to 99 hold the stained clay, all on page four.
		file.set("palette.85", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 1);
		file.set("palette.86", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 2);
		file.set("palette.87", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 3);
		file.set("palette.88", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 4);
		file.set("palette.89", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 5);
		file.set("palette.90", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 6);
		file.set("palette.91", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 7);
		file.set("palette.92", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 8);
		file.set("palette.93", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 9);
		file.set("palette.94", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 10);
		file.set("palette.95", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 12);
		file.set("palette.96", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 13);
		file.set("palette.97", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
		file.set("palette.98", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_CLAY, 1, (short) 15);
		file.set("palette.99", (ItemStack) stack);

		// NEW LOGS
		stack = new ItemStack(Material.LOG_2, 1, (short) 0);
		// These keys straddle a page break: 100 is the last item of page four and 101 the first of
		// page five.
		file.set("palette.100", (ItemStack) stack);
		stack = new ItemStack(Material.LOG_2, 1, (short) 1);
		file.set("palette.101", (ItemStack) stack);

		stack = new ItemStack(Material.PRISMARINE, 1, (short) 0);
		file.set("palette.102", (ItemStack) stack);
		stack = new ItemStack(Material.PRISMARINE, 1, (short) 1);
		file.set("palette.103", (ItemStack) stack);
		stack = new ItemStack(Material.PRISMARINE, 1, (short) 2);
		file.set("palette.104", (ItemStack) stack);

		stack = new ItemStack(Material.HAY_BLOCK, 1, (short) 0);
		file.set("palette.105", (ItemStack) stack);

		// These continue the stained glass data values from 10 upward, while the keys keep
		// counting from 105 without a gap.
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 10);
		file.set("palette.106", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 11);
		file.set("palette.107", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 12);
		file.set("palette.108", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 13);
		file.set("palette.109", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 14);
		file.set("palette.110", (ItemStack) stack);
		stack = new ItemStack(Material.STAINED_GLASS, 1, (short) 15);
		file.set("palette.111", (ItemStack) stack);

		stack = new ItemStack(Material.HARD_CLAY, 1, (short) 0);
		file.set("palette.112", (ItemStack) stack);
		stack = new ItemStack(Material.PACKED_ICE, 1, (short) 0);
		file.set("palette.113", (ItemStack) stack);
		stack = new ItemStack(Material.NETHER_WART_BLOCK, 1, (short) 0);
		file.set("palette.114", (ItemStack) stack);
		stack = new ItemStack(Material.RED_NETHER_BRICK, 1, (short) 0);
		file.set("palette.115", (ItemStack) stack);
		stack = new ItemStack(Material.BONE_BLOCK, 1, (short) 0);
		file.set("palette.116", (ItemStack) stack);

		// Concrete spans two pages: keys 117 to 125 end page five and 126 to 132 start page six.
		stack = new ItemStack(Material.CONCRETE, 1, (short) 0);
		file.set("palette.117", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 1);
		file.set("palette.118", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 2);
		file.set("palette.119", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 3);
		file.set("palette.120", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 4);
		file.set("palette.121", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 5);
		file.set("palette.122", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 6);
		file.set("palette.123", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 7);
		file.set("palette.124", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 8);
		file.set("palette.125", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 9);
		file.set("palette.126", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 10);
		file.set("palette.127", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 11);
		file.set("palette.128", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 12);
		file.set("palette.129", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 13);
		file.set("palette.130", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 14);
		file.set("palette.131", (ItemStack) stack);
		stack = new ItemStack(Material.CONCRETE, 1, (short) 15);
		file.set("palette.132", (ItemStack) stack);

		// Glazed terracotta has a separate material for each variant, so every data value here is
		// 0.
		stack = new ItemStack(Material.WHITE_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.133", (ItemStack) stack);
		stack = new ItemStack(Material.ORANGE_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.134", (ItemStack) stack);
		stack = new ItemStack(Material.MAGENTA_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.135", (ItemStack) stack);
		stack = new ItemStack(Material.LIGHT_BLUE_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.136", (ItemStack) stack);
		stack = new ItemStack(Material.YELLOW_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.137", (ItemStack) stack);
		stack = new ItemStack(Material.LIME_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.138", (ItemStack) stack);
		stack = new ItemStack(Material.PINK_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.139", (ItemStack) stack);
		stack = new ItemStack(Material.GRAY_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.140", (ItemStack) stack);
		stack = new ItemStack(Material.SILVER_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.141", (ItemStack) stack);
		stack = new ItemStack(Material.CYAN_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.142", (ItemStack) stack);
		stack = new ItemStack(Material.PURPLE_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.143", (ItemStack) stack);
		stack = new ItemStack(Material.BLUE_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.144", (ItemStack) stack);
		stack = new ItemStack(Material.BROWN_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.145", (ItemStack) stack);
		stack = new ItemStack(Material.GREEN_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.146", (ItemStack) stack);
		stack = new ItemStack(Material.RED_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.147", (ItemStack) stack);
		stack = new ItemStack(Material.BLACK_GLAZED_TERRACOTTA, 1, (short) 0);
		file.set("palette.148", (ItemStack) stack);

		// Keys 149 and 150 are the last two items of page six, in menu slots 41 and 42. Page six
		// gets no next button because the key count, 150, is not greater than its last key, 150.
		stack = new ItemStack(Material.NOTE_BLOCK, 1, (short) 0);
		file.set("palette.149", (ItemStack) stack);
		stack = new ItemStack(Material.REDSTONE_BLOCK, 1, (short) 0);
		file.set("palette.150", (ItemStack) stack);

		// Every entry is set before this single save; an exception in any set above means saveFile
		// is never reached.
		file.saveFile();

	}

}
