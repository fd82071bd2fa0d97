// Bukkit 1.8 stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event {
    public PlayerDropItemEvent(Player player, Item item) {
        super(player, item);
    }

    public Item getItemDrop() {
        return (Item) subject;
    }
}
