/*
 * Base for each subcommand. Constructing one stores its help fields and registers it in
 * SuperExecute's shared map under its argument word, so SuperExecute.register must run before any
 * subclass is built.
 */
package org.tallatec.palette.command.parent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class SubCommand {
	
	/**
	 * These fields are package-private so that SuperExecute.showHelp can read them.
	 */
	String keyCommand;
	String keyArgument;
	String firstValue;
	String description;
	
	/***
	 * Registers a SubCommand with the specified keyCommand (i.e. /palette).
	 */
	public SubCommand(String keyCommand, String keyArgument, String firstValue, String description) {
		this.keyCommand = keyCommand;
		this.keyArgument = keyArgument;
		this.firstValue = firstValue;
		this.description = description;
		// A later subcommand with the same argument word replaces the earlier one in the map.
		SuperExecute.commands.put(keyArgument, this);
	}
	
	/**
	 * Returning an empty string disables the permission check in both dispatch and help.
	 */
	public abstract String permission();
	
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

}
