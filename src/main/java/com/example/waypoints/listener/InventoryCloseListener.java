/*
 * Cancels a pending add-waypoint flow when a player closes the icon-selection menu while that flow
 * is still waiting for an icon, and tells the player it was cancelled.
 */
package com.example.waypoints.listener;

import com.example.waypoints.WaypointsPlugin;
import com.example.waypoints.gui.AddWaypointState;
import com.example.waypoints.gui.GUIManager;
import com.example.waypoints.gui.GUIType;
import com.example.waypoints.gui.WaypointInventoryHolder;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

/**
 * Handles inventory close events to cancel any pending add-waypoint flows.
 */
public class InventoryCloseListener implements Listener {

    private final WaypointsPlugin plugin;
    private final GUIManager guiManager;

    public InventoryCloseListener(WaypointsPlugin plugin, GUIManager guiManager) {
        this.plugin = plugin;
        this.guiManager = guiManager;
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        if (!(event.getPlayer() instanceof Player player)) return;

        // Closing inventories not owned by the waypoint menus leaves all add-waypoint state alone.
        if (!(event.getInventory().getHolder() instanceof WaypointInventoryHolder wpHolder)) return;

        // If they close during the icon-selection step of waypoint creation, cancel the flow
        if (wpHolder.getGUIType() == GUIType.ADD_ICON) {
            AddWaypointState state = guiManager.getAddState(player.getUniqueId());
            // A missing state, or a flow at any other step, is left untouched and no message is
            // sent.
            if (state != null && state.getStep() == AddWaypointState.Step.AWAITING_ICON) {
                guiManager.clearAddState(player.getUniqueId());
                player.sendMessage(Component.text("[Waypoints] ", NamedTextColor.LIGHT_PURPLE)
                        .append(Component.text("Waypoint creation cancelled (closed icon selection).", NamedTextColor.RED)));
            }
        }
    }
}
