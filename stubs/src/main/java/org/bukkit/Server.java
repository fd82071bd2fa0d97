// Bukkit 1.8 server stand-in: a console for the jars in plugins/.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit declares Server as an interface; here it is a class that loads plugins and replays
 * console lines as players.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();
    public final File folder;

    public Server(File folder) {
        this.folder = folder;
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        for (File jar : server.folder.listFiles((folder, name) -> name.endsWith(".jar"))) {
            server.load(jar);
        }
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            server.dispatch(line);
        }
        server.stop();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void load(File source) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, getClass().getClassLoader());
        JavaPlugin.loading = new FileConfiguration(loader.findResource("plugin.yml").toString(), null);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(JavaPlugin.loading.getString("main")).newInstance();
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    public void dispatch(String line) throws Exception {
        String[] words = line.split(" ");
        if (words[0].equals("perm")) {
            player(words[1]).permissions.add(words[2]);
        } else if (words[0].matches("place|pickup|drop")) {
            Player player = player(words[1]);
            Material material = Material.valueOf(words[2]);
            Item item = () -> new ItemStack(material.id);
            Event event = words[0].equals("drop") ? new PlayerDropItemEvent(player, item)
                    : words[0].equals("pickup") ? new PlayerPickupItemEvent(player, item)
                    : new BlockPlaceEvent(player, () -> material);
            pluginManager.callEvent(event);
            System.out.println(line + (event.isCancelled() ? ": cancelled" : ": done"));
        } else if (words.length > 1 && words[1].startsWith("/")) {
            command(player(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        } else {
            command(permission -> true, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void command(CommandSender sender, String name, String[] args) {
        for (JavaPlugin plugin : plugins) {
            if (plugin.getDescription().getString("commands." + name) != null) {
                // Any name listed under commands in plugin.yml reaches onCommand with no
                // permission check and its result ignored; Bukkit prints the usage when onCommand
                // returns false.
                plugin.onCommand(sender, () -> name, name, args);
                return;
            }
        }
        System.out.println("Unknown command.");
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }
}
