// Stand-in for Bukkit's FileConfiguration: a plug-in's config.yml, with the jar's config.yml as defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private File file;
	private Map<String, Object> values = new LinkedHashMap<String, Object>();
	private Map<String, Object> defaults;
	private boolean copydefaults;

	public FileConfiguration(File file) {
		this.file = file;
		defaults = read(FileConfiguration.class.getResourceAsStream("/config.yml"));
		try {
			if (file.exists()) {
				values = read(new FileInputStream(file));
			}
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}

	private static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = new Yaml().load(in);
		return map == null ? new LinkedHashMap<String, Object>() : map;
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copydefaults = value;
	}

	// A value that is not a number throws NumberFormatException.
	public int getInt(String path) {
		return Integer.parseInt(String.valueOf(values.containsKey(path) ? values.get(path) : defaults.get(path)));
	}

	public void save() {
		if (copydefaults) {
			for (String key : defaults.keySet()) {
				if (!values.containsKey(key)) {
					values.put(key, defaults.get(key));
				}
			}
		}
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}

}
