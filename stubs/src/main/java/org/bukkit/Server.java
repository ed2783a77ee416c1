// Stand-in for the Bukkit server API, only what the plug-in calls; not the real Bukkit.
// The server itself: loads a plug-in, keeps the players and carries out what they do.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final File pluginsFolder;
    private final int maxPlayers;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender("console", true);
    /** Where each message received is printed as [name] text; null prints nothing. */
    public PrintStream out;

    public Server(File pluginsFolder, int maxPlayers) {
        this.pluginsFolder = pluginsFolder;
        this.maxPlayers = maxPlayers;
        // Each new Server replaces the static one here, unlike Bukkit, whose setServer throws once
        // a server is already set.
        Bukkit.setServer(this);
    }

    /** Reads plugin.yml from the loader, creates the main class and enables it. */
    public JavaPlugin loadPlugin(ClassLoader loader) throws ReflectiveOperationException {
        YamlConfiguration description = YamlConfiguration.load(loader.getResourceAsStream("plugin.yml"));
        String name = description.getString("name");
        for (String command : description.getConfigurationSection("commands").getKeys(false)) {
            commands.put(command, new PluginCommand(command, description.getString("commands." + command + ".usage")));
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
        plugin.init(this, name, new File(pluginsFolder, name), loader);
        pluginManager.addPlugin(plugin);
        plugin.onEnable();
        return plugin;
    }

    public Player join(String name, boolean op) {
        Player player = new Player(name, op);
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName());
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    /** A line typed by a player: a command when it starts with /, else chat for everyone. */
    public void chat(Player player, String text) {
        if (text.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player);
            // The preprocess event carries no message in this stub and the original text is
            // dispatched, whereas Bukkit dispatches the event's message as handlers left it.
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                dispatchCommand(player, text.substring(1));
            }
            return;
        }
        // Chat handlers run on the calling thread and the line is formatted as <name> text. Bukkit
        // instead fires this event asynchronously for player chat and formats the line with the
        // event's format.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            broadcastMessage("<" + player.getName() + "> " + event.getMessage());
        }
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + line);
            return false;
        }
        if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
        return true;
    }

    public void broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
    }

    public void print(String line) {
        if (out != null) {
            out.println(line);
        }
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }
}
