// Bukkit API stand-in: the item is its own meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack extends ItemMeta
{
    private final Material type;
    private int amount;

    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public boolean hasItemMeta() { return !isEmpty(); }
    /**
     * Returns the stack itself, so meta edits apply at once, whereas Bukkit returns a copy that
     * takes effect only through setItemMeta.
     */
    public ItemMeta getItemMeta() { return this; }
    /**
     * Merges keys into the stack and never removes any, unlike Bukkit, which replaces the whole
     * meta.
     */
    public void setItemMeta(ItemMeta meta) { putAll(meta); }
    public ItemStack clone() { return (ItemStack) super.clone(); }
    public String toString() { return amount + " " + type + " " + super.toString(); }
}
