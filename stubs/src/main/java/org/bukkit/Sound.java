// Bukkit 1.8 stand-in.
package org.bukkit;

/**
 * Only five of Bukkit's sounds exist here.
 */
public enum Sound {
    ANVIL_LAND, ENDERMAN_TELEPORT, VILLAGER_NO, VILLAGER_YES, ENDERDRAGON_GROWL
}
