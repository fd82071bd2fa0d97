/*
 * Limits TNT on a Bukkit server by permission. Placing TNT needs ttl.place, and config flags
 * decide whether picking up or dropping TNT is also checked, against ttl.pickup and ttl.drop.
 * Event handlers read config values on every event, so the ttjr reload command changes behaviour
 * without a restart. Denied actions are cancelled, and denied placement or drop also sends a
 * color-coded message and a sound.
 */
package it.quarano.info.ttl;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Set when the plugin instance is constructed and used only in onEnable; the handlers call
 * getConfig() each time instead.
 */
public final class Main extends JavaPlugin implements Listener {
    FileConfiguration config = getConfig();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        config.options().copyDefaults(true);
        getLogger().info("Plugin enabled!");
        // Without this registration none of the @EventHandler methods would be called.
        getServer().getPluginManager().registerEvents(this, this);
    }

    /**
     * Both commands go through this method, and it always returns true, so Bukkit never shows a
     * usage message.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
        if(cmd.getName().equalsIgnoreCase("ttj")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                player.sendMessage(ChatColor.GOLD + "Plugin TNT Limiter 1.1.0 Stable by tmarlow");
                player.playSound(player.getLocation(), Sound.ENDERDRAGON_GROWL, 10, 1);
            }
            else {
                getLogger().info("Plugin TNT limiter by tmarlow");
            }
        }
        if(cmd.getName().equalsIgnoreCase("ttjr")) {
            if (sender instanceof Player) {
                Player p = (Player) sender;
                if (sender.hasPermission("ttl.reload")) {
                    // The file is re-read first, then saveConfig writes those loaded values back
                    // to disk.
                    reloadConfig();
                    saveConfig();
                    p.sendMessage(ChatColor.GOLD + "Plugin TNTLimited 1.1.0 Stable reloaded! created by tmarlow");
                    p.playSound(p.getLocation(), Sound.ENDERDRAGON_GROWL, 10, 1);
                } else {
                    // The regex turns & color codes into section-sign codes, so "&cNo access"
                    // becomes "§cNo access"; only the lowercase codes a-f, 0-9, l-o and r are
                    // matched.
                    p.sendMessage(getConfig().getString("Messages.ReloadNoPermissions").replaceAll("(&([a-f0-9l-or]))", "§$2"));
                    p.playSound(p.getLocation(), Sound.VILLAGER_NO, 10, 1);
                }
            }
            else {
                    reloadConfig();
                    saveConfig();
                    getLogger().info("Plugin reloaded!");

            }

        }
        return(true);
    }

    @EventHandler
    public void blockPlace(BlockPlaceEvent e) {

        // If the value is anything other than "true" or "false", the event is left untouched.
        if(getConfig().getString("Settings.enable").equalsIgnoreCase("true"))
        {
            Player p = e.getPlayer();
            Block block = e.getBlock();
            Material materiale = block.getType();

            // Players with ttl.place get the event un-cancelled for every block type, not only
            // TNT.
            if(p.hasPermission("ttl.place")) {
                e.setCancelled(false);
            }else if(materiale == Material.TNT){
                p.sendMessage(getConfig().getString("Messages.PlaceNoPermissions").replaceAll("(&([a-f0-9l-or]))", "§$2"));
                p.playSound(p.getLocation(), Sound.VILLAGER_NO, 10, 1);
                p.playEffect(block.getLocation(), Effect.CRIT, 2);
                e.setCancelled(true);
            }

        }
        else if (getConfig().getString("Settings.enable").equalsIgnoreCase("false")) {
            e.setCancelled(false);
        }
    }
    @EventHandler
    public void blockPickup(PlayerPickupItemEvent e)
    {
        // 46 is the legacy item id of TNT
        ItemStack item = new ItemStack(46);
        Player p = e.getPlayer();

        // The pickup check runs only when this flag is "false"; any other value never restricts
        // pickup.
        if(getConfig().getString("Settings.enablePickupTNT").equalsIgnoreCase("false"))
        {
            if(p.hasPermission("ttl.pickup"))
            {
                // ItemStack equality also compares the amount, so only a stack of exactly one
                // plain TNT matches.
                if(e.getItem().getItemStack().equals(item))
                {
                    e.setCancelled(false);
                }
            }
            else if (e.getItem().getItemStack().equals(item)) {
                    e.setCancelled(true);

            }

        }


    }

    @EventHandler
    public void blockDrop(PlayerDropItemEvent e)
    {
        ItemStack item = new ItemStack(46);
        Player p = e.getPlayer();

        // Drops are restricted only when this flag is "true".
        if (getConfig().getString("Settings.blockTntDrop").equalsIgnoreCase("true")) {
            if (p.hasPermission("ttl.drop")) {
                if (e.getItemDrop().getItemStack().equals(item)) {
                    e.setCancelled(false);
                }
            } else if (e.getItemDrop().getItemStack().equals(item)) {
                // The event is cancelled before the message is sent, so the TNT stays in the
                // player's inventory.
                e.setCancelled(true);
                p.sendMessage(getConfig().getString("Messages.NoPermissionsDrop").replaceAll("(&([a-f0-9l-or]))", "§$2"));
                p.playSound(p.getLocation(), Sound.VILLAGER_NO, 10, 1);
            }
        }

    }


    @Override
    public void onDisable() {
        getLogger().info("Plugin disabled!");
    }
}
