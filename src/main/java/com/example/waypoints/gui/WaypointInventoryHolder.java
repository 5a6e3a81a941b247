/*
 * Tags an inventory built by GUIManager with its menu kind and context, read back through the
 * inventory's holder. The inventory reference is set after construction because the inventory is
 * created with this holder.
 */
package com.example.waypoints.gui;

import com.example.waypoints.Waypoint;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.jetbrains.annotations.NotNull;

/**
 * Page-based holders keep a null waypoint; waypoint-based holders keep page 0.
 */
public class WaypointInventoryHolder implements InventoryHolder {

    private final GUIType type;
    private final int page;
    private final Waypoint waypoint;
    private Inventory inventory;

    public WaypointInventoryHolder(GUIType type, int page) {
        this.type = type;
        this.page = page;
        this.waypoint = null;
    }

    public WaypointInventoryHolder(GUIType type, Waypoint waypoint) {
        this.type = type;
        this.page = 0;
        this.waypoint = waypoint;
    }

    @NotNull
    public Inventory getInventory() {
        return inventory;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public GUIType getGUIType() { return type; }
    public int getPage() { return page; }
    public Waypoint getWaypoint() { return waypoint; }
}
