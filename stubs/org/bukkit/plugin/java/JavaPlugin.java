// Bukkit API stand-in; also the game server and its console.
package org.bukkit.plugin.java;

import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
    private Map<?, ?> commands;
    private CommandExecutor executor;
    private TabCompleter completer;
    private Listener listener;
    private final Map<String, Player> players = new HashMap<>();
    private final List<Runnable> tasks = new ArrayList<>();

    public void onEnable() {}
    public void onDisable() {}
    public Logger getLogger() { return Logger.getGlobal(); }
    /**
     * Does nothing here; Bukkit copies the bundled config.yml into the plugin's data folder.
     */
    public void saveDefaultConfig() {}
    public void reloadConfig() {}
    /**
     * Parses the bundled /config.yml again on every call, whereas Bukkit keeps one loaded config
     * until reloadConfig.
     */
    public FileConfiguration getConfig() { return new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml"))); }
    /**
     * Returns the plugin itself for any name listed under commands in plugin.yml, so one executor
     * and one completer serve every command.
     */
    public JavaPlugin getCommand(String name) { return commands.containsKey(name) ? this : null; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    public void setTabCompleter(TabCompleter completer) { this.completer = completer; }
    /**
     * getServer, getPluginManager and getScheduler all return this same object.
     */
    public JavaPlugin getServer() { return this; }
    public JavaPlugin getPluginManager() { return this; }
    public JavaPlugin getScheduler() { return this; }
    /**
     * Only the most recent listener is kept.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }
    /**
     * The delay is ignored; the task runs once, after the current input line has been handled.
     */
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { tasks.add(task); }
    /**
     * A player exists only after typing a line of input.
     */
    public Player getPlayerExact(String name) { return players.get(name); }
    public Iterable<Player> getOnlinePlayers() { return players.values(); }

    /**
     * Builds the plugin class named by main in plugin.yml through its no-argument constructor and
     * enables it. Each input line then acts as one player: "alex click" right-clicks the held
     * item, and "alex give bob 5" runs label "give" with arguments ["bob", "5"].
     */
    public static void main(String[] args) throws Exception
    {
        Map<?, ?> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.commands = (Map<?, ?>) description.get("commands");
        plugin.onEnable();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); plugin.tasks.clear())
        {
            // Each line needs at least a player name and a second word.
            String[] words = in.nextLine().split(" "), arguments = Arrays.copyOfRange(words, 2, words.length);
            // A name seen for the first time gets a new player with 36 empty slots.
            Player player = plugin.players.computeIfAbsent(words[0], Player::new);
            var item = player.items()[player.getHeldItemSlot()];
            if (words[1].equals("click"))
            {
                // A click is always a right-click at the air with the main hand.
                var event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item, EquipmentSlot.HAND, new boolean[1]);
                for (var method : plugin.listener.getClass().getMethods())
                {
                    // Every @EventHandler method of the listener is called with this event,
                    // whatever its priority.
                    if (method.isAnnotationPresent(EventHandler.class)) method.invoke(plugin.listener, event);
                }
                // Unless a handler cancels, the click uses up one item, so a held stack of 3 drops
                // to 2.
                if (item != null && !event.cancelled()[0]) item.setAmount(item.getAmount() - 1);
            }
            else System.out.println("tab " + plugin.completer.onTabComplete(player, null, words[1], arguments)
                    + ", returns " + plugin.executor.onCommand(player, null, words[1], arguments));
            // Tasks scheduled while handling this line run here, and the loop clears them before
            // the next line.
            plugin.tasks.forEach(Runnable::run);
            // Prints slot 0, the held slot, after the tasks have run.
            System.out.println(words[0] + " holds " + player.items()[player.getHeldItemSlot()]);
        }
        plugin.onDisable();
    }
}
