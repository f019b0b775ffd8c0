/*
 * Opens a PaletteMenu for a saved palette, choosing the file and page from the arguments. With no
 * arguments it opens the default palette at page 1, generating it through Palette.defaultPalette
 * when its file is missing. With one argument it opens the named palette at page 1; with more it
 * also reads a page and checks it against the palette's entry count. Names must pass isPaletteName
 * and an existence check before any menu is built.
 */
package org.tallatec.palette.command;

import java.io.File;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;

import org.apache.commons.lang.StringUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.tallatec.palette.Palette;
import org.tallatec.palette.PaletteMenu;
import org.tallatec.palette.command.parent.SubCommand;
import org.tallatec.palette.util.Files;
import org.tallatec.palette.util.chat.ChatUtil;

public class PaletteShowCommand extends SubCommand {

	public PaletteShowCommand() {
		super("palette", "show", "<palette> <page>", "Shows blocks in specific order.");
	}

	@Override
	public String permission() {
		return "command.palette.show";
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) return false;
		
		Player player = (Player) sender;
		
		File folder = new File(Palette.instance.getDataFolder() + File.separator + "palette");
		
		// args[0] is the palette name itself, since SuperExecute forwards unknown first words to
		// this command unchanged.
		if (args.length == 0) {
			String palette = "palette";
			Files file = new Files(folder, palette);
			if (!file.fileExists()) {
				ChatUtil.sendMessage(player, "&e" + palette + " &cpalette does not exist. Generating default.");
				Palette.instance.defaultPalette();
				// A new Files is built after generation instead of reusing the one that reported
				// the file missing.
				file = new Files(folder, palette);
			}
			new PaletteMenu(file, player, 1, palette).showMenu();
		}
		else if (args.length == 1) {
			String palette = args[0];
			// The name is checked before it is joined to the folder, so a name that would resolve
			// outside it never reaches Files.
			if (!isPaletteName(folder, palette)) {
				ChatUtil.sendMessage(player, "&e" + palette + " &cpalette does not exist.");
				return false;
			}
			Files file = new Files(folder, palette);
			if (!file.fileExists()) {
				ChatUtil.sendMessage(player, "&e" + palette + " &cpalette does not exist.");
				return false;
			}
			new PaletteMenu(file, player, 1, palette).showMenu();
		}
		else {
			String palette = args[0];
			if (!isPaletteName(folder, palette)) {
				ChatUtil.sendMessage(player, "&e" + palette + " &cpalette does not exist.");
				return false;
			}
			Files file = new Files(folder, palette);
			if (!file.fileExists()) {
				ChatUtil.sendMessage(player, "&e" + palette + " &cpalette does not exist.");
				return false;
			}
			// isNumeric accepts digits only, so "-1" is refused here while "0" passes and is
			// caught by the page < 1 check.
			if (!StringUtils.isNumeric(args[1])) {
				ChatUtil.sendMessage(player, "&cPage number is not numeric.");
				return false;
			}
			
			int page;
			try {
				page = Integer.parseInt(args[1]);
			} catch (NumberFormatException e) {
				// Digits past what an int holds are past every page.
				page = Integer.MAX_VALUE;
			}
			
			if (page < 1) {
				ChatUtil.sendMessage(player, "&cPage number must be at least &e1");
				return false;
			}
			
			// Each page covers 25 entries (5 by 5), so page 2 covers up to 50.
			// A palette saved from five empty slots has no section, so no entries.
			ConfigurationSection section = file.getConfigurationSection("palette");
			int confSize = section == null ? 0 : section.getKeys(false).size();
			
			// Rounded up, e.g. 60 entries give 3 pages, the last holding 10.
			int pages = (confSize + 5 * 5 - 1) / (5 * 5);
			
			// An empty palette gives 0 pages, so even page 1 is refused with "at most 0".
			if (page > pages) {
				ChatUtil.sendMessage(player, "&cPage number must be at most &e" + pages);
				return false;
			}
			
			new PaletteMenu(file, player, page, palette).showMenu();
			
		}
		
		return false;
	}

	/**
	 * Resolves the name against the normalized folder and accepts it only when the result sits
	 * directly inside that folder. "../x" and "a/b" get a different parent, and "." normalizes to
	 * the folder itself, whose parent is not the folder, so all three are refused; names the file
	 * system cannot parse return false instead of throwing.
	 */
	private static boolean isPaletteName(File folder, String name) {
		try {
			Path base = folder.toPath().normalize();
			Path target = base.resolve(name).normalize();
			return base.equals(target.getParent());
		} catch (InvalidPathException e) {
			return false;
		}
	}

}
