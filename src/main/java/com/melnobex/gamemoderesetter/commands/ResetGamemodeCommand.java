/*
 * Handles the resetgamemode command, whose add, list and remove subcommands take player UUID
 * strings. Add and remove edit both the saved "to-be-reset" config entry and the plugin's
 * in-memory cache that the join listener reads, keeping the two in step. Every path returns true,
 * so the server never appends its usage line.
 */
package com.melnobex.gamemoderesetter.commands;

import com.melnobex.gamemoderesetter.GamemodeResetter;
import com.melnobex.gamemoderesetter.utils.Chat;

import java.util.List;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ResetGamemodeCommand implements CommandExecutor {

    private GamemodeResetter plugin;

    public ResetGamemodeCommand(GamemodeResetter plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Senders lacking the permission get no reply at all.
        if (!sender.hasPermission("gamemodereseter.use")) return true;

        if (args.length < 1) {
            sender.sendMessage(ChatColor.RED + "Invalid command. Available commands:\n" +
                    "resetgamemode add <uuid> - Resets a players gamemode on login.\n" +
                    "resetgamemode list - Lists players pending reset.\n" +
                    "resetgamemode remove <uuid> - Remove a player from the list.");
            return true;
        }

        // Lower-cased so "ADD" or "List" match too.
        String subcommand = args[0].toLowerCase();

        if (subcommand.equals("add")) {
            // A missing second argument throws ArrayIndexOutOfBoundsException and a malformed one
            // IllegalArgumentException; both land in the catch below and are reported as an
            // invalid UUID.
            try {
                UUID uuid = UUID.fromString(args[1]);

                List<String> list = plugin.getConfig().getStringList("to-be-reset");
                // Duplicates are checked against the config copy, not the cache.
                if (list.contains(uuid.toString())) {
                    sender.sendMessage(Chat.format("&cPlayer already pending gamemode reset."));
                    return true;
                }

                list.add(uuid.toString());

                plugin.getConfig().set("to-be-reset", list);
                plugin.saveConfig();
                // Updated after saving so the join listener sees the UUID at once, without a
                // reload.
                plugin.getToBeReset().add(uuid.toString());

                // No return here: control falls through the list and remove checks, which fail for
                // "add", to the final return.
                sender.sendMessage(Chat.format("&aSuccessfully set " + uuid + " to have their gamemode reset on next login!"));
            } catch (Exception ignore) {
                sender.sendMessage(Chat.format("&cInvalid UUID specified. Usage: /resetgamemode add <uuid>"));
                return true;
            }
        }

        if (subcommand.equals("list")) {
            StringBuilder str = new StringBuilder("&cPlayers to be reset: \n");

            // An empty cache sends only the header; entries come from the cache, not the config.
            for (String entry : plugin.getToBeReset()) {
                str.append("&e").append(entry).append("&7, ");
            }

            sender.sendMessage(Chat.format(str.toString()));
            return true;
        }

        if (subcommand.equals("remove")) {
            try {
                UUID uuid = UUID.fromString(args[1]);

                // Checked against the cache, unlike add, which checks the config.
                if (plugin.getToBeReset().contains(uuid.toString())) {
                    plugin.getToBeReset().remove(uuid.toString());

                    List<String> list = plugin.getConfig().getStringList("to-be-reset");
                    list.remove(uuid.toString());
                    plugin.getConfig().set("to-be-reset", list);
                    plugin.saveConfig();

                    sender.sendMessage(Chat.format("&aSuccessfully removed " + uuid + " from having their gamemode reset on next login!"));
                    return true;
                }
                sender.sendMessage(Chat.format("&cTarget is not set to be reset!"));
                return true;
            } catch (Exception ignore) {
                sender.sendMessage(Chat.format("&cInvalid UUID specified. Usage: /resetgamemode remove <uuid>"));
                return true;
            }
        }

        // Unknown subcommands end here with no reply.
        return true;
    }
}
