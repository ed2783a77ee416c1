// Stand-in for the Bukkit server API, only what the plug-in calls; not the real Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads YAML into nested maps and dumps them back in block style.
 */
public class YamlConfiguration extends FileConfiguration {
    public YamlConfiguration(Map<String, Object> map) {
        super(map);
    }

    /** A missing file loads as an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return load(in);
        } catch (FileNotFoundException e) {
            return new YamlConfiguration(new LinkedHashMap<>());
        } catch (IOException e) {
            // Unlike Bukkit, which logs read errors and returns an empty configuration, this
            // throws.
            throw new UncheckedIOException(e);
        }
    }

    public static YamlConfiguration load(InputStream in) {
        Map<String, Object> map = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
        return new YamlConfiguration(map == null ? new LinkedHashMap<>() : map);
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(map));
    }
}
