// Stand-in for Bukkit's FileConfiguration: a plug-in's config.yml, with the jar's config.yml as defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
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
		defaults = new Yaml().load(FileConfiguration.class.getResourceAsStream("/config.yml"));
		try {
			if (file.exists()) {
				values = new Yaml().load(new FileInputStream(file));
			}
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copydefaults = value;
	}

	public Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path) {
		return get(path) == null ? null : get(path).toString();
	}

	// A value that is not a number reads as 0.
	public int getInt(String path) {
		// Bukkit instead gives the default's number when the defaults have one for that path.
		return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0;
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
