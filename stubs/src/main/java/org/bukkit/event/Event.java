// Bukkit 1.8 stand-in.
package org.bukkit.event;

import org.bukkit.entity.Player;

/**
 * Bukkit keeps the player and cancellation in subclasses; here every event has both.
 */
public class Event {
    private final Player player;
    protected final Object subject;
    private boolean cancelled;

    public Event(Player player, Object subject) {
        this.player = player;
        this.subject = subject;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
