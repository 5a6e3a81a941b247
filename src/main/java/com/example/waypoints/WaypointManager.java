/*
 * Keeps the server's waypoints in a list. The list is read from waypoints.yml once, in the
 * constructor, and the whole file is rewritten on every addition. Each waypoint is saved as one
 * map of name, icon, x, y, z and world, in a list under the key waypoints. The constructor reads
 * back the same keys that addWaypoint writes. getWaypoints hands out the live list itself.
 */
package com.example.waypoints;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The server's waypoints in the order they were added, kept in waypoints.yml in the plug-in's
 * data folder: loaded when the manager is created, saved on every add.
 */
public class WaypointManager {

    private final WaypointsPlugin plugin;
    private final File file;
    private final List<Waypoint> waypoints = new ArrayList<>();

    public WaypointManager(WaypointsPlugin plugin) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), "waypoints.yml");
        // A missing file gives no entries. An icon name that is not a Material makes valueOf
        // throw. A missing coordinate key fails on doubleValue. Either of these ends the load.
        for (Map<?, ?> map : YamlConfiguration.loadConfiguration(file).getMapList("waypoints")) {
            waypoints.add(new Waypoint((String) map.get("name"), Material.valueOf((String) map.get("icon")),
                ((Number) map.get("x")).doubleValue(), ((Number) map.get("y")).doubleValue(),
                ((Number) map.get("z")).doubleValue(), (String) map.get("world")));
        }
    }

    public List<Waypoint> getWaypoints() {
        // This is the list itself, so any change a caller makes to it is also seen here.
        return waypoints;
    }

    public void addWaypoint(Waypoint waypoint) {
        // The waypoint joins the list before the save. If the write fails, it stays listed in
        // memory but is absent from the file.
        waypoints.add(waypoint);
        List<Map<String, Object>> maps = new ArrayList<>();
        for (Waypoint wp : waypoints) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("name", wp.getName());
            map.put("icon", wp.getIcon().name());
            // Coordinates are written as doubles. The loader reads them through Number, so
            // hand-written integers such as x: 0 load as well.
            map.put("x", wp.getX());
            map.put("y", wp.getY());
            map.put("z", wp.getZ());
            map.put("world", wp.getWorld());
            maps.add(map);
        }
        YamlConfiguration config = new YamlConfiguration();
        config.set("waypoints", maps);
        try {
            config.save(file);
        } catch (IOException e) {
            // A failed save is only logged, and the caller is not told.
            plugin.getLogger().severe("Could not save " + file + ": " + e.getMessage());
        }
    }
}
