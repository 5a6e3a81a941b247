/*
 * Immutable record of one waypoint: its name, menu icon, coordinates and the name of its world.
 * The world is kept only as a name. That lets the waypoint be written to YAML as text and matched
 * against a player's world name.
 */
package com.example.waypoints;

import org.bukkit.Material;

/**
 * A named place in a world, shown in the menus with its icon.
 */
public class Waypoint {

    private final String name;
    private final Material icon;
    private final double x;
    private final double y;
    private final double z;
    private final String world;

    public Waypoint(String name, Material icon, double x, double y, double z, String world) {
        this.name = name;
        this.icon = icon;
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
    }

    public String getName() { return name; }
    public Material getIcon() { return icon; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public String getWorld() { return world; }
}
