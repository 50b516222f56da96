// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings as nested maps; a path names a value with dots between its keys.
 */
public abstract class FileConfiguration {
    protected Map<?, ?> root = new LinkedHashMap<>();

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    /**
     * Unlike Bukkit, which falls back to the configuration's defaults before 0, this stub keeps no
     * defaults, so a missing or non-number value gives 0.
     */
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<>();
        for (Object value : getList(path)) {
            if (value instanceof String || value instanceof Number || value instanceof Boolean) result.add(String.valueOf(value));
        }
        return result;
    }

    public List<Double> getDoubleList(String path) {
        List<Double> result = new ArrayList<>();
        for (Object value : getList(path)) {
            if (value instanceof Number) result.add(((Number) value).doubleValue());
            else if (value instanceof String) {
                try {
                    result.add(Double.valueOf((String) value));
                } catch (NumberFormatException e) {
                    // not a number: left out
                }
            }
        }
        return result;
    }

    private List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : new ArrayList<>();
    }
}
