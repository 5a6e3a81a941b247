/*
 * Routes clicks in the plugin's three waypoint menus, identified by a WaypointInventoryHolder on
 * the open inventory, to a handler for each menu type. Every such click is cancelled before
 * anything else, so menu items can never be taken or moved. Only clicks inside the menu itself go
 * on to a handler, which works from the raw slot number. Handlers turn slots into GUIManager calls
 * for paging and opening details, WaypointFollowManager calls for follow toggling, or steps of the
 * add-waypoint flow.
 */
package com.example.waypoints.listener;

import com.example.waypoints.Waypoint;
import com.example.waypoints.WaypointFollowManager;
import com.example.waypoints.WaypointsPlugin;
import com.example.waypoints.gui.GUIManager;
import com.example.waypoints.gui.WaypointInventoryHolder;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Handles inventory click events for all waypoint GUIs.
 */
public class InventoryClickListener implements Listener {

    private final WaypointsPlugin plugin;
    private final GUIManager guiManager;
    private final WaypointFollowManager followManager;

    public InventoryClickListener(WaypointsPlugin plugin, GUIManager guiManager, WaypointFollowManager followManager) {
        this.plugin = plugin;
        this.guiManager = guiManager;
        this.followManager = followManager;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player player)) return;

        if (!(event.getInventory().getHolder() instanceof WaypointInventoryHolder wpHolder)) return;

        // Cancel the event so items can't be moved out of our GUIs
        event.setCancelled(true);

        // Only handle clicks in the top inventory (our GUI, not the player's own inventory)
        Inventory clicked = event.getClickedInventory();
        // A null clicked inventory means the click landed outside the window. Cancelling comes
        // first, so shift-clicks from the player's own inventory are blocked as well, even though
        // they are not handled.
        if (clicked == null || !clicked.equals(event.getInventory())) return;

        int slot = event.getRawSlot();

        // A GUI type without a case here is cancelled but otherwise ignored.
        switch (wpHolder.getGUIType()) {
            case LIST -> handleListClick(player, wpHolder, slot);
            case WAYPOINT_DETAIL -> handleDetailClick(player, wpHolder, slot);
            case ADD_ICON -> handleIconClick(player, slot, event.getCurrentItem());
        }
    }

    // ──────────────────────────────────────────────────────────── List GUI

    private void handleListClick(Player player, WaypointInventoryHolder holder, int slot) {
        int page = holder.getPage();
        List<Waypoint> waypoints = guiManager.getWaypointManager().getWaypoints();

        // Content slots map to a list index by page offset: with a page size of 45, say, slot 3 on
        // page 2 gives index 93. Clicking an empty slot past the last waypoint does nothing.
        if (slot >= 0 && slot < GUIManager.getPageSize()) {
            // Waypoint item clicked
            int idx = page * GUIManager.getPageSize() + slot;
            if (idx < waypoints.size()) {
                guiManager.openWaypointDetail(player, waypoints.get(idx));
            }
        } else if (slot == GUIManager.getSlotPrev() && page > 0) {
            guiManager.openWaypointList(player, page - 1);
        } else if (slot == GUIManager.getSlotNext()) {
            // Zero waypoints still count as one page, so Next never leaves page 0. With 46
            // waypoints and a page size of 45, the result is 2 pages, so Next only works on page
            // 0.
            int totalPages = Math.max(1, (int) Math.ceil((double) waypoints.size() / GUIManager.getPageSize()));
            if (page < totalPages - 1) {
                guiManager.openWaypointList(player, page + 1);
            }
        } else if (slot == GUIManager.getSlotAdd() && player.isOp()) {
            guiManager.startAddWaypointFlow(player);
        }
    }

    // ──────────────────────────────────────────────────────────── Detail GUI

    private void handleDetailClick(Player player, WaypointInventoryHolder holder, int slot) {
        Waypoint wp = holder.getWaypoint();
        // A detail menu with no waypoint attached ignores every click.
        if (wp == null) return;

        if (slot == 11) {
            // Back button – return to the last list page stored for this player
            int lastPage = guiManager.getPlayerPages().getOrDefault(player.getUniqueId(), 0);
            guiManager.openWaypointList(player, lastPage);

        } else if (slot == 15) {
            // Toggle follow
            if (followManager.isFollowing(player.getUniqueId(), wp.getName())) {
                followManager.unfollow(player, wp);
            } else {
                followManager.follow(player, wp);
            }
            // Refresh the GUI
            plugin.getServer().getScheduler().runTask(plugin, () ->
                    guiManager.openWaypointDetail(player, wp));
        }
    }

    // ──────────────────────────────────────────────────────────── Add Icon GUI

    private void handleIconClick(Player player, int slot, ItemStack clicked) {
        // Cancel is checked before the icon range, so slot 49 always cancels, whether or not it
        // also falls within the page size.
        if (slot == 49) {
            // Cancel
            guiManager.clearAddState(player.getUniqueId());
            player.closeInventory();
            player.sendMessage(Component.text("[Waypoints] ", NamedTextColor.LIGHT_PURPLE)
                    .append(Component.text("Waypoint creation cancelled.", NamedTextColor.RED)));
            return;
        }

        // Only the clicked item's material is passed on. Empty or air slots are ignored.
        if (slot >= 0 && slot < GUIManager.getPageSize() && clicked != null && clicked.getType() != Material.AIR) {
            guiManager.handleIconSelected(player, clicked.getType());
        }
    }
}
