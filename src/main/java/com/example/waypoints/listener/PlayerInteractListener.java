package com.example.waypoints.listener;

import com.example.waypoints.gui.GUIManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Opens the first page of the waypoint list when a player right-clicks, at air or at a block,
 * holding the wand.
 */
public class PlayerInteractListener implements Listener {

    private final GUIManager guiManager;

    public PlayerInteractListener(GUIManager guiManager) {
        this.guiManager = guiManager;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Action action = event.getAction();
        if ((action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK)
                && guiManager.isWand(event.getItem())) {
            guiManager.openWaypointList(event.getPlayer(), 0);
        }
    }
}
