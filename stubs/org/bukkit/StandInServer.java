// Stand-in for a Bukkit server: loads the plug-in from its plugin.yml, enables it and takes typed lines as one player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	/**
	 * Runs in the current folder. Arguments, if any, are the player's only permission nodes.
	 */
	public static void main(String[] args) throws Exception {
		run(new File("."), args.length == 0 ? null : new HashSet<String>(Arrays.asList(args)),
				new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
	}

	/**
	 * Enables the plug-in with the data folder plugins/<name> under folder, then takes each line
	 * of in as the player's and prints what the player got, each report ended by a blank line.
	 * Null permissions mean every permission.
	 */
	public static void run(File folder, Set<String> permissions, BufferedReader in, PrintStream out) throws Exception {
		Map<?, ?> description;
		try (InputStream stream = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(stream);
		}
		Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString(), new PluginCommand(name.toString()));
		}
		Bukkit.pluginManager = new PluginManager();
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins" + File.separator + description.get("name")), commands);
		plugin.onEnable();
		out.println("Enabled " + description.get("name") + ". Type /<command>, give <MATERIAL>[:<data>] <slot>, click <slot> or close.");
		out.println();

		Player player = new Player(permissions, out);
		for (String line; (line = in.readLine()) != null;) {
			try {
				handle(line.trim(), player, commands, out);
			} catch (Exception e) {
				e.printStackTrace(out);
			}
			Inventory menu = player.getOpenInventory();
			if (menu != null) {
				out.println("menu: " + ChatColor.stripColor(menu.getTitle()));
				list(menu, out);
			}
			out.println("inventory:");
			list(player.getInventory(), out);
			out.println();
		}
	}

	private static void handle(String line, Player player, Map<String, PluginCommand> commands, PrintStream out) throws Exception {
		String[] words = line.split(" +");
		Inventory menu = player.getOpenInventory();
		if (line.startsWith("/") && commands.containsKey(words[0].substring(1))) {
			PluginCommand command = commands.get(words[0].substring(1));
			// The executor is called directly: unlike Bukkit, no permission declared for the
			// command in plugin.yml is checked, and a false result sends no usage message.
			command.getExecutor().onCommand(player, command, command.getName(), Arrays.copyOfRange(words, 1, words.length));
		}
		else if (words[0].equals("give") && words.length == 3) {
			String[] item = words[1].split(":");
			short data = item.length > 1 ? Short.parseShort(item[1]) : 0;
			player.getInventory().setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(item[0].toUpperCase()), 1, data));
		}
		else if (words[0].equals("click") && words.length == 2 && menu != null) {
			int slot = Integer.parseInt(words[1]);
			InventoryClickEvent event = new InventoryClickEvent(player, menu, slot);
			Bukkit.getPluginManager().callEvent(event);
			// A click that no listener cancels takes the stack out of the menu.
			if (!event.isCancelled() && menu.getItem(slot) != null) {
				player.getInventory().addItem(menu.getItem(slot));
				menu.setItem(slot, null);
			}
		}
		else if (line.equals("close") && menu != null) {
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(player, menu));
			player.closeInventory();
		}
		else if (!line.isEmpty()) {
			out.println("Unknown line. Type /<command>, give <MATERIAL>[:<data>] <slot>, click <slot> or close.");
		}
	}

	private static void list(Inventory inventory, PrintStream out) {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				String name = item.getItemMeta().getDisplayName();
				out.println("  " + slot + ": " + item.getType() + ":" + item.getDurability() + " x" + item.getAmount()
						+ (name == null ? "" : " \"" + ChatColor.stripColor(name) + "\""));
			}
		}
	}

}
