// Stands in for the server API's GameMode.
package org.bukkit;

public enum GameMode {
    /**
     * Only two modes, unlike Bukkit, which also has ADVENTURE and SPECTATOR.
     */
    SURVIVAL, CREATIVE
}
