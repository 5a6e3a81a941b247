package com.example.waypoints;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in from the class path into the stand-in server, as the console server loads the
 * jar, and acts as Steve with the console's lines.
 */
abstract class PluginTest {

    @TempDir
    Path dir;
    Server server;
    Player steve;

    /** Saves waypoints named the given names, at 0 64 0 in world "world", before the start. */
    void saveWaypoints(String... names) throws IOException {
        StringBuilder yaml = new StringBuilder("waypoints:\n");
        for (String name : names) {
            yaml.append("- {name: ").append(name).append(", icon: STONE, x: 0, y: 64, z: 0, world: world}\n");
        }
        Files.createDirectories(dir.resolve("plugins/Waypoints"));
        Files.writeString(dir.resolve("plugins/Waypoints/waypoints.yml"), yaml);
    }

    /** WP0, WP1, … */
    static String[] numbered(int count) {
        String[] names = new String[count];
        for (int i = 0; i < count; i++) names[i] = "WP" + i;
        return names;
    }

    void start(String... lines) throws Exception {
        server = new Server(getClass().getClassLoader(), dir.toFile());
        steve = server.player;
        perform(lines);
    }

    void perform(String... lines) {
        for (String line : lines) server.perform(line);
    }

    String title() {
        return Player.plain(steve.getOpenInventory().title());
    }

    /** The name of the item in a slot of the open menu, then its lore, one line each. */
    List<String> item(int slot) {
        ItemMeta meta = steve.getOpenInventory().getItem(slot).getItemMeta();
        List<String> lines = new ArrayList<>(List.of(Player.plain(meta.displayName())));
        meta.lore().forEach(lore -> lines.add(Player.plain(lore)));
        return lines;
    }
}
