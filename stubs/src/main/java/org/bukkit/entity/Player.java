// Bukkit 1.8 stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

/**
 * Bukkit's Player is an interface; this class only prints each message, sound, effect, kick and
 * flight change, ignoring location, volume, pitch and data.
 */
public class Player implements CommandSender {
    private final String name;
    public final Set<String> permissions = new HashSet<>();
    private boolean allowFlight;

    public Player(String name) {
        this.name = name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        System.out.println(name + " may fly: " + flight);
    }

    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(name + " hears " + sound);
    }

    public void playEffect(Location location, Effect effect, int data) {
        System.out.println(name + " sees " + effect);
    }

    public Location getLocation() {
        return new Location();
    }

    public void kickPlayer(String message) {
        System.out.println(name + " is kicked: " + message);
    }
}
