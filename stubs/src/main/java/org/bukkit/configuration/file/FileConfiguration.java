// Stands in for the server API's FileConfiguration, over top-level YAML keys.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(String yaml) {
        values = new Yaml().load(yaml);
    }

    public List<String> getStringList(String path) {
        Object value = values.get(path);
        // Items are cast, not turned to strings as Bukkit does for numbers.
        return value instanceof List ? new ArrayList<>((List<String>) value) : new ArrayList<>();
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public String saveToString() {
        return new Yaml().dump(values);
    }
}
