package org.tallatec.palette.util.chat;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ChatUtil {

	/**
	 * Sends the message with its & colour codes translated.
	 */
	public static void sendMessage(CommandSender sender, String message) {
		// Only & before a colour or format code is translated.
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}

}
