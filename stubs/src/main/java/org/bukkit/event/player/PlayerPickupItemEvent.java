// Bukkit 1.8 stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

public class PlayerPickupItemEvent extends Event {
    /**
     * Bukkit's constructor also takes the remaining count.
     */
    public PlayerPickupItemEvent(Player player, Item item) {
        super(player, item);
    }

    public Item getItem() {
        return (Item) subject;
    }
}
