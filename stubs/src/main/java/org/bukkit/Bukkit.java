// Bukkit 1.8 stand-in.
package org.bukkit;

public final class Bukkit {
    public static Server server;

    /**
     * Only prints the text; Bukkit sends it to every player.
     */
    public static void broadcastMessage(String message) {
        System.out.println(message);
    }
}
