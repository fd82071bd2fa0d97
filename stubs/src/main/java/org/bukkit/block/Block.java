// Bukkit 1.8 stand-in.
package org.bukkit.block;

import org.bukkit.*;

public interface Block {
    Material getType();

    /**
     * Gives a new empty Location each call.
     */
    default Location getLocation() {
        return new Location();
    }
}
