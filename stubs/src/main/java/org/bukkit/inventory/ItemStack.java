// Bukkit 1.8 stand-in.
package org.bukkit.inventory;

public class ItemStack {
    private final int legacyId;

    public ItemStack(int legacyId) {
        this.legacyId = legacyId;
    }

    /**
     * Compares only the id; Bukkit also compares amount, durability and metadata.
     */
    public boolean equals(Object other) {
        return other instanceof ItemStack && ((ItemStack) other).legacyId == legacyId;
    }
}
