/*
 * Enforces pending resets when a player joins: a UUID found in the plugin's cache is switched to
 * survival, logged with a timestamp to the config's "log" list, and dropped from both the cache
 * and the "to-be-reset" entry.
 */
package com.melnobex.gamemoderesetter.listeners;

import com.melnobex.gamemoderesetter.GamemodeResetter;

import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LoginListener implements Listener {

    private GamemodeResetter plugin;

    public LoginListener(GamemodeResetter plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerLogin(PlayerJoinEvent e) {
        UUID uuid = e.getPlayer().getUniqueId();

        if (plugin.getToBeReset().contains(uuid.toString())) {
            e.getPlayer().setGameMode(GameMode.SURVIVAL);
            List<String> resets = plugin.getConfig().getStringList("log");
            resets.add("Reset " + uuid + " to gamemode survival at " + Date.from(Instant.now()) + ".");
            plugin.getToBeReset().remove(uuid.toString());
            plugin.getConfig().set("log", resets);

            List<String> list = plugin.getConfig().getStringList("to-be-reset");
            list.remove(uuid.toString());
            plugin.getConfig().set("to-be-reset", list);
            // One save writes both the appended log line and the shortened pending list, so later
            // joins by the same player change nothing.
            plugin.saveConfig();
            System.out.println("[GamemodeResetter] Player " + uuid + " has had their gamemode forcefully reset to survival!");
        }
    }
}
