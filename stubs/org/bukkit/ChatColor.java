// Stand-in for the Bukkit API: the colours that the plug-in names, and colour-code translation.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {

	/**
	 * Fewer colours than Bukkit, which defines all sixteen.
	 */
	AQUA('b'), BLUE('9'), GOLD('6'), GREEN('a'), LIGHT_PURPLE('d'), RED('c'), RESET('r'), YELLOW('e');

	public static final char COLOR_CHAR = '\u00A7';

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}

	/**
	 * Each altColorChar followed by a colour or format code (0-9, a-f, k-o, r) becomes a colour code.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(Pattern.quote("" + altColorChar) + "([0-9a-fk-orA-FK-OR])", COLOR_CHAR + "$1");
	}

	public static String stripColor(String input) {
		return input.replaceAll(COLOR_CHAR + "[0-9a-fk-orA-FK-OR]", "");
	}

}
