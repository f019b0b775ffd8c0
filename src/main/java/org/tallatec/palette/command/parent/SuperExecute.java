/*
 * Routes the palette command and other registered key commands to SubCommand instances held in a
 * static map keyed by first argument, and prints help. register must run first, since it creates
 * the map and lists that SubCommand constructors and onCommand rely on; registerCommand then adds
 * command names. For palette, no argument or an unknown first word goes to the show subcommand,
 * while a known word falls through to the general path, which proceeds only for names in
 * keyCommands. The help format, header and footer are shared static strings that the setters
 * replace.
 */
package org.tallatec.palette.command.parent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.tallatec.palette.util.chat.ChatUtil;

public class SuperExecute implements CommandExecutor {
	
	/**
	 * Filled by the SubCommand constructor, keyed by each subcommand's argument word.
	 */
	public static Map<String, SubCommand> commands;
	
	private static List<String> keyCommands;
	private static List<String> oneKeyCommands;
	
	/**
	 * Calling this again discards all earlier registrations.
	 */
	public static void register() {
		keyCommands = new ArrayList<String>();
		oneKeyCommands = new ArrayList<String>();
		commands = new HashMap<String, SubCommand>();
	}
	
	/**
	 * The %command%, %keyArgument%, %firstValue% and %description% placeholders are filled per
	 * subcommand in showHelp.
	 */
	private static String format = "&8» &6/%command% &e%keyArgument% &a%firstValue% &8- &7%description%";
	private static String header = "&c------------------------------";
	private static String footer = "&c------------------------------";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if (command.getName().equals("palette")) {
			SubCommand cmd = commands.get("show");
			// Without a registered show subcommand, palette does nothing and returns false.
			if (cmd == null) return false;
			
			// The show permission guards only what is routed to show; other subcommands check their own.
			if ((args.length == 0 || !commands.containsKey(args[0])) && !cmd.permission().equals("") && !sender.hasPermission(cmd.permission())) {
					ChatUtil.sendMessage(sender, "You don't have permission for this command!");
				return false;
			}
			// The arguments pass unchanged, so show sees the palette name at args[0].
			if (args.length > 0 && !commands.containsKey(args[0])) {
				cmd.onCommand(sender, command, label, args);
				return true;
			}
			else if (args.length == 0) {
				cmd.onCommand(sender, command, label, args);
				return true;
			}
		}

		// A known palette subcommand reaches this point, so it runs only if palette was registered
		// with arguments set to true.
		if (!keyCommands.contains(command.getName())) return false;

		if (args.length > 0 && commands.containsKey(args[0])) {
			SubCommand cmd = commands.get(args[0]);

			if (!cmd.permission().equals("") && !sender.hasPermission(cmd.permission())) {
				ChatUtil.sendMessage(sender, "You don't have permission for this command!");
				return false;
			}
			
			// The subcommand's result is ignored; returning true keeps Bukkit from printing the
			// command's usage text.
			cmd.onCommand(sender, command, label, args);
			return true;
		}
		
		// No arguments or an unknown first word on other key commands shows the help list.
		showHelp(sender, label);
		
		return false;
	}	
	
	/**
	 * Prints two fixed lines for palette itself, then one formatted line per subcommand whose
	 * keyCommand matches the label, skipping show and any whose permission the sender lacks. Lines
	 * follow HashMap iteration order, and a command alias as label matches no subcommand.
	 */
	public static void showHelp(CommandSender sender, String label) {
		ChatUtil.sendMessage(sender, header + "\n&8» &6/palette &8- &7Opens the Palette\n&8» &6/palette &a<name> &b<page> &8- &7Opens a saved palette");
		for (String name : commands.keySet()) {
			SubCommand cmd = commands.get(name);
			if (cmd.keyCommand.equals(label)) {
				if (!cmd.keyArgument.equals("show")) {
					
					if (!cmd.permission().equals("") && !sender.hasPermission(cmd.permission())) continue;
					
					ChatUtil.sendMessage(sender, format.replace("%command%", cmd.keyCommand).replace("%keyArgument%", cmd.keyArgument).replace("%firstValue%", cmd.firstValue).replace("%description%", cmd.description));
					
				}
			}
		}	
		ChatUtil.sendMessage(sender, footer);
	}
	
	public static void setFormat(String nFormat) {
		format = nFormat;
	}
	
	public static void setHeader(String nheader) {
		header = nheader;
	}
	
	public static void setFooter(String nfooter) {
		footer = nfooter;
	}
	
	/**
	 * Only names added with arguments set to true are accepted by onCommand's dispatch.
	 */
	public static void registerCommand(String keyCommand, boolean arguments) {
		if (arguments) keyCommands.add(keyCommand);
		else oneKeyCommands.add(keyCommand);
	}

}
