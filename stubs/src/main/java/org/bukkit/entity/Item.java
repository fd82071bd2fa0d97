// Bukkit 1.8 stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * Only the item stack is left of Bukkit's item entity.
 */
public interface Item {
    ItemStack getItemStack();
}
