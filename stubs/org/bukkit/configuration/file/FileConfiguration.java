// Bukkit API stand-in: dotted paths into the YAML maps.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

public record FileConfiguration(Object root)
{
    private Object get(String path)
    {
        Object value = root;
        for (String part : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(part) : null;
        return value;
    }

    /**
     * A non-string value such as a number gives def here, whereas Bukkit returns its text form.
     */
    public String getString(String path, String def) { return get(path) instanceof String value ? value : def; }
    /**
     * Elements are not converted here, unlike Bukkit, which turns numbers and booleans in the list
     * into strings.
     */
    public List<String> getStringList(String path) { return get(path) instanceof List<?> list ? (List<String>) list : List.of(); }
}
