// Stand-in for Paper's API and a Paper server: loads one plug-in and lets one player, Steve (op, in world "world"
// at 0 64 0), act on each line read, printing what he would see. main() is the console server.
package org.bukkit;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import net.kyori.adventure.bossbar.BossBar;
import net.kyori.adventure.text.Component;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface that the server software implements. This is a class holding one
 * fixed player and one plug-in.
 */
public class Server {

    public final Player player = new Player("Steve", new Location(new World("world"), 0, 64, 0));
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final JavaPlugin plugin;
    private final Map<?, ?> commands;

    /** Enables the plug-in whose plugin.yml the loader finds, its data folder under dir/plugins. */
    public Server(ClassLoader loader, File dir) throws IOException, ReflectiveOperationException {
        Bukkit.server = this;
        Map<?, ?> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        commands = (Map<?, ?>) description.get("commands");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(dir, "plugins/" + name));
        plugin.onEnable();
    }

    public BukkitScheduler getScheduler() { return scheduler; }
    public PluginManager getPluginManager() { return pluginManager; }

    /**
     * One console line: /COMMAND, rightclick (with the first item of the inventory in hand),
     * click N, close, chat TEXT, move X Y Z [WORLD], op, deop, or tick N. One tick runs after it.
     */
    public void perform(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "rightclick" -> pluginManager.callEvent(
                new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(0)));
            case "click" -> click(Integer.parseInt(words[1]));
            case "close" -> player.closeInventory();
            case "chat" -> chat(line.trim().substring(4).trim());
            case "move" -> player.teleport(new Location(words.length > 4 ? new World(words[4]) : player.getWorld(),
                Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
            case "op", "deop" -> player.setOp(words[0].equals("op"));
            case "tick" -> {
                player.particles.clear();
                for (int i = 1; i < Integer.parseInt(words[1]); i++) scheduler.tick();
            }
            default -> {
                if (words[0].startsWith("/")) command(words);
                else player.seen.add("unknown action: " + line);
            }
        }
        scheduler.tick();
        if (words[0].equals("tick")) {
            for (BossBar bar : player.bossBars) player.seen.add("boss bar: " + Player.plain(bar.name()));
            player.particles.forEach((type, count) -> player.seen.add("particles: " + type + " x" + count));
        }
    }

    private void command(String[] words) {
        String name = words[0].substring(1);
        if (commands == null || !commands.containsKey(name)) {
            player.seen.add("Unknown command.");
            return;
        }
        plugin.onCommand(player, new Command(), name, Arrays.copyOfRange(words, 1, words.length));
    }

    /** A click that no listener cancels takes the item. */
    private void click(int slot) {
        Inventory menu = player.getOpenInventory();
        if (menu == null) {
            player.seen.add("no menu open");
            return;
        }
        Inventory clicked = slot < menu.getSize() ? menu : player.getInventory();
        int index = slot < menu.getSize() ? slot : slot - menu.getSize();
        InventoryClickEvent event = new InventoryClickEvent(player, menu, clicked, slot, clicked.getItem(index));
        pluginManager.callEvent(event);
        // An uncancelled click here simply empties the slot and logs it. On a real server the item
        // moves to the cursor or to another inventory, depending on the click type.
        if (!event.isCancelled() && event.getCurrentItem() != null) {
            clicked.setItem(index, null);
            player.seen.add("took " + event.getCurrentItem().getType() + " from slot " + slot);
        }
    }

    private void chat(String text) {
        AsyncChatEvent event = new AsyncChatEvent(player, Component.text(text));
        pluginManager.callEvent(event);
        // A cancelled message is dropped, as on a real server. An uncancelled one appears only to
        // Steve.
        if (!event.isCancelled()) player.seen.add("<" + player.getName() + "> " + text);
    }

    /** Loads the plug-in jar named first, reads actions from standard input, disables it at the end. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        URL jar = new File(args[0]).toURI().toURL();
        Server server = new Server(new URLClassLoader(new URL[] {jar}, Server.class.getClassLoader()), new File("."));
        out.println("Enabled " + server.plugin.getName() + "; Steve joined (op, world, 0 64 0)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            out.println("> " + line);
            try {
                server.perform(line);
            } catch (RuntimeException e) {
                out.println("error: " + e);
            }
            server.player.seen.forEach(out::println);
            server.player.seen.clear();
        }
        server.plugin.onDisable();
    }
}
