// Bukkit 1.8 stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;
    private final FileConfiguration defaults;

    public FileConfiguration(String url, FileConfiguration defaults) {
        try (InputStream in = new URL(url).openStream()) {
            values = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.defaults = defaults;
    }

    public FileConfiguration options() {
        return this;
    }

    /**
     * A no-op here; in Bukkit, true makes the defaults part of the values listed and saved.
     */
    public void copyDefaults(boolean copyDefaults) {
    }

    public String getString(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value != null ? value.toString() : defaults != null ? defaults.getString(path) : null;
    }

    public void save(File file) {
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
