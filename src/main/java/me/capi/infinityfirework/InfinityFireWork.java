/*
 * Gives a special firework rocket, marked by a byte flag in its persistent data, that is not used
 * up. After a main-hand right click with a marked rocket, a single copy of it is written back into
 * the held slot one tick later. On enable, the default config, the key and the ConfigManager are
 * created before the command and listener that use them are registered.
 */
package me.capi.infinityfirework;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * InfinityFireWork — бесконечный фейерверк в Minecraft.
 *
 * <p>Плагин позволяет выдать игроку особую фейерверк-ракету,
 * которая при использовании правого клика взрывается, но не тратится.
 *
 * <p>Уникальность ракеты обеспечивается с помощью Persistent Data Container.
 *
 * <p>Кастомизация через config.yml.
 */
public class InfinityFireWork extends JavaPlugin implements Listener
{
    private NamespacedKey infiniteKey;
    private ConfigManager configManager;

    @Override
    public void onEnable()
    {
        // Создаём config.yml с дефолтными значениями если его нет
        saveDefaultConfig();

        // Created before the listener is registered, since isInfiniteFirework checks items against
        // this key.
        infiniteKey = new NamespacedKey(this, "infinite");
        configManager = new ConfigManager(this);

        FireworkCommand cmd = new FireworkCommand(this, configManager);
        getCommand("inffirework").setExecutor(cmd);
        getCommand("inffirework").setTabCompleter(cmd);

        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("InfinityFireWork включён! Автор: stardust");
    }

    @Override
    public void onDisable()
    {
        getLogger().info("InfinityFireWork выключен.");
    }

    // =========== ОБРАБОТКА ПРАВОГО КЛИКА ===========
    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerInteract(PlayerInteractEvent event)
    {
        // Only right clicks can launch a rocket, so any other action is ignored.
        if (event.getAction() != Action.RIGHT_CLICK_AIR
                && event.getAction() != Action.RIGHT_CLICK_BLOCK)
        {
            return;
        }
        // Off-hand clicks are skipped because the restore below always writes to the main-hand
        // held slot.
        if (event.getHand() == EquipmentSlot.OFF_HAND)
        {
            return;
        }

        Player player = event.getPlayer();
        ItemStack item = event.getItem();

        if (!isInfiniteFirework(item))
        {
            return;
        }

        if (!player.hasPermission("infinityfirework.use"))
        {
            // Cancelling keeps a player without the permission from launching the rocket at all.
            event.setCancelled(true);
            player.sendMessage(configManager.getMessage("no-permission"));
            return;
        }

        // The slot is read now because the player may switch slots before the delayed task runs.
        int slot = player.getInventory().getHeldItemSlot();

        // Cloned before the launch uses up the stack, and set to one, so a held stack of 5 ends up
        // as 1 after the click.
        ItemStack restore = item.clone();
        restore.setAmount(1);

        // The one-tick delay lets the server consume the rocket first, so the write-back is not
        // undone; updateInventory then sends the result to the client.
        getServer().getScheduler().runTaskLater(this, () ->
        {
            player.getInventory().setItem(slot, restore);
            player.updateInventory();
        }, 1L);
    }

    // =========== УТИЛИТЫ ===========
    public boolean isInfiniteFirework(ItemStack item)
    {
        if (item == null) return false;
        if (item.getType() != Material.FIREWORK_ROCKET) return false;
        if (!item.hasItemMeta()) return false;
        ItemMeta meta = item.getItemMeta();
        // Only the presence of a byte under the key counts; its value is never read.
        return meta.getPersistentDataContainer()
                .has(infiniteKey, PersistentDataType.BYTE);
    }

    public NamespacedKey getInfiniteKey()
    {
        return infiniteKey;
    }

    public ConfigManager getConfigManager()
    {
        return configManager;
    }
}
