// Bukkit 1.8 stand-in.
package org.bukkit;

public enum Material {
    STONE(1), DIRT(3), TNT(46);

    /**
     * Bukkit exposes the id through getId(), not a field.
     */
    public final int id;

    Material(int id) {
        this.id = id;
    }
}
