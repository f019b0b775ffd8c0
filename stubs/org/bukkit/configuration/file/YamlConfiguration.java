// Stand-in for the Bukkit API: a configuration read from and written to a YAML file with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.AbstractConstruct;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.nodes.MappingNode;
import org.yaml.snakeyaml.nodes.Node;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends ConfigurationSection {

	// An item stack is written as a mapping of its material, data value and amount under this tag.
	private static final Tag ITEM = new Tag("!item");

	/**
	 * The file's values, or none when the file does not exist or cannot be read.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Object data = yaml().load(reader);
				if (data instanceof Map) {
					load(config, (Map<?, ?>) data);
				}
			} catch (IOException e) {
				Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file, e);
			}
		}
		return config;
	}

	public void save(File file) throws IOException {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			yaml().dump(toMap(this), writer);
		}
	}

	// Keys come back as strings, so a key written as 1 is read as "1".
	private static void load(ConfigurationSection section, Map<?, ?> data) {
		for (Map.Entry<?, ?> entry : data.entrySet()) {
			String key = String.valueOf(entry.getKey());
			if (entry.getValue() instanceof Map) {
				section.set(key, new ConfigurationSection());
				load(section.getConfigurationSection(key), (Map<?, ?>) entry.getValue());
			}
			else {
				section.set(key, entry.getValue());
			}
		}
	}

	private static Map<String, Object> toMap(ConfigurationSection section) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (String key : section.getKeys(false)) {
			Object value = section.get(key);
			map.put(key, value instanceof ConfigurationSection ? toMap((ConfigurationSection) value) : value);
		}
		return map;
	}

	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(new ItemConstructor(), new ItemRepresenter(options), options);
	}

	private static class ItemRepresenter extends Representer {

		ItemRepresenter(DumperOptions options) {
			super(options);
			// Unlike Bukkit, which writes an item stack as a map with a == key naming its class
			// and leaves out default values, this stub tags it !item and always writes type,
			// damage and amount.
			representers.put(ItemStack.class, data -> {
				ItemStack item = (ItemStack) data;
				Map<String, Object> map = new LinkedHashMap<String, Object>();
				map.put("type", item.getType().name());
				map.put("damage", (int) item.getDurability());
				map.put("amount", item.getAmount());
				return representMapping(ITEM, map, DumperOptions.FlowStyle.BLOCK);
			});
		}
	}

	private static class ItemConstructor extends SafeConstructor {

		ItemConstructor() {
			super(new LoaderOptions());
			yamlConstructors.put(ITEM, new AbstractConstruct() {

				@Override
				public Object construct(Node node) {
					Map<Object, Object> map = constructMapping((MappingNode) node);
					// A mapping without amount or damage fails here, whereas Bukkit defaults them
					// to 1 and 0.
					return new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"),
							((Integer) map.get("damage")).shortValue());
				}
			});
		}
	}

}
