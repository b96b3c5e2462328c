// Bukkit API stand-in: the player is its own inventory.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public record Player(String getName, ItemStack[] items) implements CommandSender
{
    public Player(String name) { this(name, new ItemStack[36]); }
    /**
     * Always true here, whereas Bukkit checks the player's actual permissions.
     */
    public boolean hasPermission(String permission) { return true; }
    public void sendMessage(String message) { System.out.println(getName + " <- " + message); }
    public Player getInventory() { return this; }
    /**
     * Always slot 0 here, whereas Bukkit reports the hotbar slot the player has selected.
     */
    public int getHeldItemSlot() { return 0; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    /**
     * Only fills the first empty slot, while Bukkit first merges into matching stacks and returns
     * what did not fit.
     */
    public void addItem(ItemStack item) { items[Arrays.asList(items).indexOf(null)] = item; }
    public void updateInventory() {}
}
