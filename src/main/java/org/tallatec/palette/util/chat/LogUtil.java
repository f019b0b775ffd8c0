/*
 * Writes a message either to the Bukkit server logger at a chosen level or to standard output.
 */
package org.tallatec.palette.util.chat;

import java.util.logging.Level;

import org.bukkit.Bukkit;

public class LogUtil {

	public static void log(Level lvl, String logMsg) {
		Bukkit.getLogger().log(lvl, logMsg);
	}
	
	public static void log(String logMsg) {
    	System.out.println(logMsg);
	}
}
