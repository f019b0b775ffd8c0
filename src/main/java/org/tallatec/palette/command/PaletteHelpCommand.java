/*
 * Registers the help subcommand of palette with an empty permission, and on use prints the shared
 * help list through SuperExecute.showHelp.
 */
package org.tallatec.palette.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.tallatec.palette.command.parent.SubCommand;
import org.tallatec.palette.command.parent.SuperExecute;

public class PaletteHelpCommand extends SubCommand {
	
	public PaletteHelpCommand() {
		super("palette", "help", "", "Displays Palette commands");
	}

	@Override
	public String permission() {
		// An empty string makes both SuperExecute's dispatch and showHelp skip the permission
		// check, so anyone can run and see this entry.
		return "";}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		SuperExecute.showHelp(sender, label);
		return false;
	}

}
