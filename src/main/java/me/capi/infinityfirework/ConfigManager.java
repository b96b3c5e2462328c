/*
 * Reads the plugin configuration and turns it into display text: the firework's name and lore, and
 * chat messages with a prefix, with '&' replaced by '§' in each. The constructor calls reload, so
 * the cached configuration is set before any getter runs, and a later reload call picks up edits
 * on disk.
 */
package me.capi.infinityfirework;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager
{
    private final InfinityFireWork plugin;
    private FileConfiguration cfg;

    public ConfigManager(InfinityFireWork plugin)
    {
        this.plugin = plugin;
        reload();
    }

    public void reload()
    {
        plugin.reloadConfig();
        cfg = plugin.getConfig();
    }

    public String getFireworkName()
    {
        return color(cfg.getString("firework.name",
                "&5InfinityFireWork"));
    }

    public List<String> getFireworkLore()
    {
        List<String> lore = new ArrayList<>();
        for (String line : cfg.getStringList("firework.lore"))
        {
            lore.add(color(line));
        }
        return lore;
    }

    // =========== СООБЩЕНИЯ ===========
    public String getMessage(String key, String player, int amount)
    {
        // Placeholders are replaced after the prefix is added, so they are filled in the prefix
        // too; for example "{player} got {amount}" with "Alex" and 3 becomes "Alex got 3".
        return getMessage(key)
                .replace("{player}", player)
                .replace("{amount}", String.valueOf(amount));
    }

    public String getMessage(String key)
    {
        String prefix = color(cfg.getString("messages.prefix",
                "&8[&5InfinityFireWork&8] &r"));
        // A missing key yields visible text naming that key instead of null.
        String msg = color(cfg.getString(
                "messages." + key, "&cНе найдено: " + key));
        return prefix + msg;
    }

    private String color(String s)
    {
        if (s == null) return "";
        return s.replace("&", "§");
    }
}
