// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    /**
     * An unreadable file gives an empty configuration, as in Bukkit.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Object loaded = new Yaml().load(reader);
            if (loaded instanceof Map) config.root = (Map<?, ?>) loaded;
        } catch (IOException e) {
            System.out.println("Cannot load " + file + ": " + e);
        }
        return config;
    }
}
