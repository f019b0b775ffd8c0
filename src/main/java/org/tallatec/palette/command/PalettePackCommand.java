/*
 * Sends a player the resource pack whose address is stored under the pack key of the plugin's
 * config file, guarded by the command.palette.pack permission.
 */
package org.tallatec.palette.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.tallatec.palette.Palette;
import org.tallatec.palette.command.parent.SubCommand;
import org.tallatec.palette.util.Files;

public class PalettePackCommand extends SubCommand {
	
	public PalettePackCommand() {
		super("palette", "pack", "", "Downloads the Palette resource pack");
	}

	@Override
	public String permission() {
		return "command.palette.pack";
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Non-player senders get no message; the false result is discarded anyway, since
		// SuperExecute returns true after any dispatch.
		if (!(sender instanceof Player)) return false;
		
		Player player = (Player) sender;
		Files file = new Files(Palette.instance.getDataFolder(), "config");
		// The address is passed as read; the client handles the download prompt.
		player.setResourcePack(file.getString("pack"));
		
		return false;
	}

}
