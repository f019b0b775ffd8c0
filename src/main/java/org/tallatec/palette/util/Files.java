/*
 * Keeps one YAML file and its configuration in memory. The getters and set work on the copy loaded
 * at construction, and getConfig hands out that same object, so edits made through it are also
 * written by the next saveFile. createFile and saveFile first make any missing parent folders. An
 * IOException in either is logged at SEVERE and not thrown, so the caller carries on as if it
 * worked.
 */
package org.tallatec.palette.util;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.tallatec.palette.util.chat.LogUtil;

public class Files {

	private File file;
	private YamlConfiguration config;

	/**
	 * The YAML file <name>.yml in the folder, read once here. Changes are only written by
	 * saveFile().
	 */
	public Files(File folder, String name) {
		this.file = new File(folder, name + ".yml");
		this.config = YamlConfiguration.loadConfiguration(file);
	}

	public boolean fileExists() {
		return file.exists();
	}

	public void createFile() {
		try {
			file.getParentFile().mkdirs();
			// createNewFile leaves an existing file as it is, so calling this when the file is
			// already there does no harm.
			file.createNewFile();
		} catch (IOException e) {
			LogUtil.log(Level.SEVERE, "Could not create " + file + ": " + e.getMessage());
		}
	}

	public void set(String path, Object value) {
		config.set(path, value);
	}

	public void saveFile() {
		try {
			file.getParentFile().mkdirs();
			config.save(file);
		} catch (IOException e) {
			LogUtil.log(Level.SEVERE, "Could not save " + file + ": " + e.getMessage());
		}
	}

	public String getString(String path) {
		return config.getString(path);
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return config.getConfigurationSection(path);
	}

	public YamlConfiguration getConfig() {
		return config;
	}

}
