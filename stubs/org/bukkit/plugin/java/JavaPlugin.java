// Stand-in for the Bukkit API: a plug-in's main class, given its data folder and commands by the server.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	private File dataFolder;
	private Map<String, PluginCommand> commands;

	/**
	 * Called by the stand-in server before onEnable, as a server sets up a plug-in it loads.
	 */
	public final void init(File dataFolder, Map<String, PluginCommand> commands) {
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}

}
