/*
 * Starts the plugin: ensures a config file exists, caches its pending-reset UUID strings, then
 * registers the join listener and command, both sharing this instance.
 */
package com.melnobex.gamemoderesetter;

import com.melnobex.gamemoderesetter.commands.ResetGamemodeCommand;
import com.melnobex.gamemoderesetter.listeners.LoginListener;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public final class GamemodeResetter extends JavaPlugin {

    private List<String> toBeReset;

    @Override
    public void onEnable() {
        saveDefaultConfig();

        toBeReset = getConfig().getStringList("to-be-reset");

        getServer().getPluginManager().registerEvents(new LoginListener(this), this);
        getCommand("resetgamemode").setExecutor(new ResetGamemodeCommand(this));
    }

    /**
     * Returns the field itself, so callers' adds and removes change this cache directly.
     */
    public List<String> getToBeReset() {
        return toBeReset;
    }
}
