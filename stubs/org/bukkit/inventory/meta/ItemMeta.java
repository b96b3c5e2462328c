// Bukkit API stand-in: the meta is its own data container.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;

public class ItemMeta extends LinkedHashMap<Object, Object>
{
    public void setDisplayName(String name) { put("name", name); }
    public void setLore(List<String> lore) { put("lore", lore); }
    public ItemMeta getPersistentDataContainer() { return this; }
    /**
     * The type argument is ignored here, and the key shares one map with the name and lore
     * entries.
     */
    public void set(Object key, Object type, Object value) { put(key, value); }
    /**
     * True for any stored value whatever its type, whereas Bukkit also requires the value to match
     * the given type.
     */
    public boolean has(Object key, Object type) { return containsKey(key); }
}
