// Stand-in for the Bukkit API: a section of a configuration, its values reached by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class ConfigurationSection {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	/**
	 * The keys in the order they were set; deep adds the paths of the keys in subsections.
	 */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			keys.add(entry.getKey());
			if (deep && entry.getValue() instanceof ConfigurationSection) {
				for (String key : ((ConfigurationSection) entry.getValue()).getKeys(true)) {
					keys.add(entry.getKey() + "." + key);
				}
			}
		}
		return keys;
	}

	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return values.get(path);
		}
		ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
		return section == null ? null : section.get(path.substring(dot + 1));
	}

	/**
	 * Sets the value at the path, making the sections on the way.
	 */
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			// A null is stored and its key kept, unlike Bukkit, where setting null removes the
			// key.
			values.put(path, value);
			return;
		}
		String key = path.substring(0, dot);
		if (!(values.get(key) instanceof ConfigurationSection)) {
			values.put(key, new ConfigurationSection());
		}
		((ConfigurationSection) values.get(key)).set(path.substring(dot + 1), value);
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean isItemStack(String path) {
		return get(path) instanceof ItemStack;
	}

	public ItemStack getItemStack(String path) {
		return isItemStack(path) ? (ItemStack) get(path) : null;
	}

}
