// Bukkit 1.8 stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Bukkit's JavaPlugin is not abstract and gives onEnable, onDisable and onCommand empty defaults;
 * here each plugin must implement all three.
 */
public abstract class JavaPlugin {
    // The plugin.yml being loaded.
    public static FileConfiguration loading;

    private final FileConfiguration description = loading;
    private final FileConfiguration defaults = new FileConfiguration(getClass().getResource("/config.yml").toString(), null);
    private final File configFile = new File(getServer().folder, description.getString("name") + "/config.yml");
    private final Logger logger = new Logger(description.getString("name"), null) {
        public void log(LogRecord record) {
            System.out.println(record.getLevel() + ": [" + getName() + "] " + record.getMessage());
        }
    };
    private FileConfiguration config;

    {
        reloadConfig();
    }

    public FileConfiguration getDescription() {
        return description;
    }

    public Server getServer() {
        return Bukkit.server;
    }

    public Logger getLogger() {
        return logger;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void reloadConfig() {
        config = configFile.exists() ? new FileConfiguration(configFile.toURI().toString(), defaults) : defaults;
    }

    public void saveConfig() {
        config.save(configFile);
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            defaults.save(configFile);
        }
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
