// Stands in for a Minecraft server, which is not served: loads one plug-in; is the console too.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server, which is an interface, this class is itself the console sender and holds
 * only one plug-in's commands.
 */
public class Server implements CommandSender {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final PrintStream out;

    public Server(PrintStream out) {
        this.out = out;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /**
     * Grants every permission, where Bukkit answers per sender.
     */
    public boolean hasPermission(String name) {
        return true;
    }

    public void sendMessage(String message) {
        out.println(message);
    }

    public void load(File plugin, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
        JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        main.init(this, new File(pluginsFolder, (String) description.get("name")));
        main.onEnable();
    }

    public void handle(String line) throws Exception {
        String[] words = line.split(" ");
        Command command = commands.get(words[0]);
        if (words[0].equals("join")) {
            Player player = new Player(UUID.fromString(words[1]));
            pluginManager.callEvent(new PlayerJoinEvent(player));
            out.println(player.getUniqueId() + " " + player.getGameMode());
        } else if (command != null) {
            // The boolean result is dropped, so a false return sends no usage text, where Bukkit
            // sends the command's usage.
            command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
        } else {
            out.println("Unknown command: " + words[0]);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        server.load(new File(args[0]), new File("plugins"));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            server.handle(line);
        }
    }
}
