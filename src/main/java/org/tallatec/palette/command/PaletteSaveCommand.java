/*
 * Appends the non-empty items in the player's first five inventory slots to a palette file in the
 * plugin's palette folder, numbering them after any entries already saved. The palette name comes
 * from the second argument or defaults to palette, and each stored item is echoed to the player
 * before one final save.
 */
package org.tallatec.palette.command;

import java.io.File;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.tallatec.palette.Palette;
import org.tallatec.palette.command.parent.SubCommand;
import org.tallatec.palette.util.Files;
import org.tallatec.palette.util.chat.ChatUtil;

public class PaletteSaveCommand extends SubCommand {

	public PaletteSaveCommand() {
		super("palette", "save", "<name>", "Saves the first 5 inventory slots as a palette");
	}

	@Override
	public String permission() {
		return "command.palette.save";
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) return false;
		
		Player player = (Player) sender;
		
		File folder = new File(Palette.instance.getDataFolder() + File.separator + "palette");
		
		Files file;
		
		String palette;
		
		// args[0] is the word save itself, since SuperExecute forwards the full argument list, so
		// a lone argument means no name was given; words after args[1] are ignored.
		if (args.length == 1) {
			palette = "palette";
			file = new Files(folder, palette);
		}
		else {
			// StringUtils.isAlpha accepts letters only, so digits, dots and path separators are
			// refused before any file is created.
			if (!StringUtils.isAlpha(args[1])) {
				ChatUtil.sendMessage(player, "&cMust contain only letters a-z.");
				return false;
			}
			palette = args[1];
			file = new Files(folder, palette);
		}
		
		file.createFile();
		
		int key = 1;
		
		if (file.getConfigurationSection("palette") != null) {
			// Numbering continues from the count of existing keys, e.g. a palette already holding
			// 7 entries gets its next item under key 8.
			key = file.getConfigurationSection("palette").getKeys(false).size() + 1;
		}
		
		for (int i = 0; i < 5; i++) {
			ItemStack itemStack = player.getInventory().getItem(i);
			// Empty or air slots are skipped without advancing the key, so items in slots 0 and 3
			// are stored as 1 and 2.
			if (itemStack != null) {
				if (itemStack.getType() == Material.AIR) {
					continue;
				}
				file.set("palette." + key, itemStack);
				ChatUtil.sendMessage(player, "&e'" + key + "'&f-> &e" + itemStack.getType().toString() + "&f:&e" + itemStack.getDurability());
				key++;
			}
			
		}
		
		// All items are written in a single save after the loop.
		file.saveFile();
		
		ChatUtil.sendMessage(player, "&cPalette &e" + palette + " &csaved for the blocks above.");
		
		return false;
	}

}
