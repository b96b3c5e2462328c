/*
 * Gives a named online player a stack of firework rockets tagged with the plugin's infinite key,
 * and suggests online player names while the command is typed. onCommand checks the arguments and
 * builds the item with a name and lore taken from ConfigManager. It adds the item to the target's
 * inventory and reports back through a configured message. A false return leaves Bukkit to show
 * the command's usage.
 */
package me.capi.infinityfirework;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class FireworkCommand implements CommandExecutor, TabCompleter
{
    private final InfinityFireWork plugin;
    private final ConfigManager configManager;

    public FireworkCommand(InfinityFireWork plugin, ConfigManager configManager)
    {
        this.plugin = plugin;
        this.configManager = configManager;
    }

    // =========== ВЫДАЧА ===========
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (args.length == 0 || args.length > 2) return false;
        Player target = plugin.getServer().getPlayerExact(args[0]);
        String amountText = args.length == 2 ? args[1] : "1";
        // Only one or two digits count, so "07" gives 7, while "100", "-3" or "x" give 0 and fail
        // below; with no amount given, "1" is used.
        int amount = amountText.matches("\\d{1,2}") ? Integer.parseInt(amountText) : 0;
        if (target == null || amount < 1 || amount > 64) return false;

        ItemStack item = new ItemStack(Material.FIREWORK_ROCKET, amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(configManager.getFireworkName());
        meta.setLore(configManager.getFireworkLore());
        // These meta edits reach the stack only through the setItemMeta call below, because
        // Bukkit's getItemMeta hands out a copy.
        meta.getPersistentDataContainer().set(plugin.getInfiniteKey(), PersistentDataType.BYTE, (byte) 1);
        item.setItemMeta(meta);
        target.getInventory().addItem(item);
        sender.sendMessage(configManager.getMessage("given", target.getName(), amount));
        return true;
    }

    // =========== АВТОДОПОЛНЕНИЕ ===========
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args)
    {
        List<String> names = new ArrayList<>();
        for (Player player : plugin.getServer().getOnlinePlayers())
        {
            // Only the first argument gets suggestions, matched by case-sensitive prefix.
            if (args.length == 1 && player.getName().startsWith(args[0])) names.add(player.getName());
        }
        return names;
    }
}
