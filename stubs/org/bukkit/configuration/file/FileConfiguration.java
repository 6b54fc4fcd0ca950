/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Top-level keys of a YAML file, with defaults for the keys it lacks. */
public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final Options options = new Options();

	public FileConfiguration(File file, InputStream defaultsYaml) throws IOException {
		if (defaultsYaml != null) {
			defaults.putAll(read(defaultsYaml));
		}
		if (file.exists()) {
			values.putAll(read(Files.newInputStream(file.toPath())));
		}
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		try (Reader r = new java.io.InputStreamReader(in, StandardCharsets.UTF_8)) {
			Map<String, Object> map = new Yaml().load(r);
			return map == null ? new LinkedHashMap<String, Object>() : map;
		}
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public boolean getBoolean(String path) {
		Object v = get(path);
		return v instanceof Boolean ? (Boolean) v : false;
	}

	public int getInt(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	/**
	 * A null value is stored here, so get then returns null instead of the default; Bukkit removes
	 * the key when set to null.
	 */
	public void set(String path, Object value) {
		values.put(path, value);
	}

	public Options options() {
		return options;
	}

	/** Writes the values, with the defaults they lack when copyDefaults is on. */
	public void save(File file) throws IOException {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		if (options.copyDefaults) {
			out.putAll(defaults);
		}
		out.putAll(values);
		file.getParentFile().mkdirs();
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer w = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(dump).dump(out, w);
		}
	}

	public static class Options {
		private boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}
}
