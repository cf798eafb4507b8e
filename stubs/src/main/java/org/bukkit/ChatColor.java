// Stands in for the server API's ChatColor.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
    public static final String RED = "\u00a7c";

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Unlike Bukkit, which lowercases the code letter after the section sign, this keeps its
        // case.
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
