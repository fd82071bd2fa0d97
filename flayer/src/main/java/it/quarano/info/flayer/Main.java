/*
 * A Bukkit plugin that lets players switch their own flight on and off by command, reload its
 * configuration, and print an info line. onEnable prepares the config file once. Each command then
 * reaches onCommand, which picks a block by command name and checks that the sender is a player
 * with the matching permission. For fly and unfly it reads a message from the configuration, turns
 * its & codes into colour codes, and plays a sound. Flight state is kept only on each Player
 * through getAllowFlight/setAllowFlight.
 */
package it.quarano.info.flayer;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener {
    /**
     * Taken when the plugin is constructed and used only in onEnable. The handlers call
     * getConfig() each time instead, so they see values loaded by the latest reloadConfig().
     */
    FileConfiguration config = getConfig();

    @Override
    public void onEnable() {
        this.saveDefaultConfig();
        // Set after saveDefaultConfig so that later saveConfig() calls, made by the flr command,
        // also write default keys the file lacks.
        config.options().copyDefaults(true);
        getLogger().info("Plugin enabled!");
        getServer().getPluginManager().registerEvents(this, this);
        Bukkit.broadcastMessage(ChatColor.GOLD + "Flayer 1.1 beta enabled! created by plugindev");
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {

        if (cmd.getName().equalsIgnoreCase("fly")) {
            if (sender instanceof Player) {
                if (sender.hasPermission("flayer.enable")) {
                    Player player = (Player) sender;
                    // Flight is already allowed, so the player only gets feedback and nothing
                    // changes.
                    if (player.getAllowFlight()) {
                        // The regex rewrites an & followed by a-f, 0-9, l-o or r into the
                        // section-sign form, e.g. "&6Flying" becomes "§6Flying". An & before any
                        // other character is left as it is.
                        player.sendMessage(getConfig().getString("Messages.ThisEnabled").replaceAll("(&([a-f0-9l-or]))", "§$2"));
                        player.playSound(player.getLocation(), Sound.ANVIL_LAND, 10, 1);
                        player.playEffect(player.getLocation(), Effect.CRIT, 0);
                    } else {
                        player.sendMessage(getConfig().getString("Messages.Enable").replaceAll("(&([a-f0-9l-or]))", "§$2"));
                        player.setAllowFlight(true);
                        player.playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 10, 1);
                    }
                } else {
                    Player player = (Player) sender;
                    player.sendMessage(getConfig().getString("Messages.EnableNoPermissions").replaceAll("(&([a-f0-9l-or]))", "§$2"));
                    player.playSound(player.getLocation(), Sound.VILLAGER_NO, 10, 1);
                }
            } else {
                getLogger().warning("Command only player");
            }
        }


        if (cmd.getName().equalsIgnoreCase("unfly")) {
            if (sender instanceof Player) {
                if (sender.hasPermission("flayer.disable")) {
                    Player player = (Player) sender;
                    // This mirrors fly: if flight is already off, the player only gets feedback.
                    if (!player.getAllowFlight()) {
                        player.sendMessage(getConfig().getString("Messages.ThisDisabled").replaceAll("(&([a-f0-9l-or]))", "§$2"));
                        player.playSound(player.getLocation(), Sound.ANVIL_LAND, 10, 1);
                        player.playEffect(player.getLocation(), Effect.CRIT, 0);
                    } else {
                        player.sendMessage(getConfig().getString("Messages.Disable").replaceAll("(&([a-f0-9l-or]))", "§$2"));
                        player.setAllowFlight(false);
                        player.playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 10, 1);
                    }
                } else {
                    // A player without flayer.disable loses flight on both paths below. The
                    // setting only chooses between a kick and a sound.
                    Player player = (Player) sender;
                    // This is an exact, case-sensitive match on the string "true". Any other value
                    // takes the sound path.
                    if (getConfig().getString("Settings.kickNoPermissions").equals("true")) {
                        player.sendMessage(getConfig().getString("Messages.DisableNoPermissions").replaceAll("(&([a-f0-9l-or]))", "§$2"));
                        player.setAllowFlight(false);
                        player.kickPlayer("You have ben kicked for fly you not operator or permissions!");
                    } else {
                        player.sendMessage(getConfig().getString("Messages.DisableNoPermissions").replaceAll("(&([a-f0-9l-or]))", "§$2"));
                        player.setAllowFlight(false);
                        player.playSound(player.getLocation(), Sound.VILLAGER_NO, 10, 1);
                    }
                }
            } else {
                getLogger().warning("Command only player");
            }
        }

        // Reload plugin from command
        if (cmd.getName().equalsIgnoreCase("flr")) {
            if (sender instanceof Player) {
                if (sender.hasPermission("flayer.admin")) {
                    Player player = (Player) sender;
                    // Reloading before saving writes the freshly read file back, adding missing
                    // default keys because of copyDefaults.
                    reloadConfig();
                    saveConfig();
                    player.sendMessage(ChatColor.GOLD + "Plugin reloaded! created by plugindev");
                } else {
                    Player player = (Player) sender;
                    player.sendMessage (ChatColor.RED + "You dont have permissions");
                }
            } else {
                // The console needs no permission check to reload.
                reloadConfig();
                saveConfig();
                getLogger().info("Plugin reloaded! created by plugindev");
            }
        }

        // This info command needs no permission.
        if (cmd.getName().equalsIgnoreCase("flayer")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                player.sendMessage(ChatColor.GOLD + "FlayerCustom Plugin 1.1 Beta by plugindev");
                player.playSound(player.getLocation(), Sound.VILLAGER_YES, 15, 1);
            } else {
                getLogger().info("Plugin 1.1 beta by plugindev");
            }
        }
        // It returns true for every command, so Bukkit never prints the usage text, even for
        // console-only warnings.
        return true;
    }

    @Override
    public void onDisable() {
        // Only logs; flight granted to players stays as set.
        getLogger().info("Plugin disabled!");

    }

}
