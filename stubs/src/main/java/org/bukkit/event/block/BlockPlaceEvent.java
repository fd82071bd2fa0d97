// Bukkit 1.8 stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event {
    public BlockPlaceEvent(Player player, Block block) {
        super(player, block);
    }

    /**
     * Bukkit's event also has getBlockPlaced and getItemInHand.
     */
    public Block getBlock() {
        return (Block) subject;
    }
}
