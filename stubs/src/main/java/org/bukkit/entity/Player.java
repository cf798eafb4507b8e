// Stands in for the server API's Player.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.GameMode;

public class Player {
    private final UUID uniqueId;
    /**
     * Every player starts as CREATIVE; in Bukkit the mode comes from the server.
     */
    private GameMode gameMode = GameMode.CREATIVE;

    public Player(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }
}
