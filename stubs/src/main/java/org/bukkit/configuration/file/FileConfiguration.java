// Stand-in for the Bukkit API (see README.md): a YAML config whose dotted keys are nested sections.
// A key the file lacks answers its default; options() returns the config itself.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private String header = "";
	private boolean copyDefaults;

	/** Reads the file; a missing or empty file gives an empty config. */
	public FileConfiguration(File file) {
		if (!file.exists())
			return;
		try (Reader in = new FileReader(file, StandardCharsets.UTF_8)) {
			Map<String, Object> read = new Yaml().load(in);
			if (read != null)
				values = read;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration header(String header) {
		this.header = header;
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	private Object find(String path) {
		Object node = values;
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}

	private Object get(String path) {
		Object value = find(path);
		return value != null ? value : defaults.get(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	@SuppressWarnings("unchecked")
	private void set(String path, Object value) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	/** Writes the header as comment lines, then the values, with the missing defaults if copied. */
	public void save(File file) {
		if (copyDefaults) {
			defaults.forEach((path, value) -> {
				if (find(path) == null)
					set(path, value);
			});
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file, StandardCharsets.UTF_8)) {
			for (String line : header.split("\n", -1)) {
				out.write("# " + line + "\n");
			}
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
