/*
 * Turns '&'-prefixed colour codes, as in "&cPlayer", into Minecraft formatting codes.
 */
package com.melnobex.gamemoderesetter.utils;

import org.bukkit.ChatColor;

public class Chat {
    public static String format(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
