/*
 * Entry point of the plug-in. On enable it builds the waypoint store, the follow manager and the
 * menu manager. It registers the four listeners that share them and starts the repeating follow
 * refresh. The /waypoints command gives a player the wand that opens the menus. getWandKey returns
 * null until onEnable has run.
 */
package com.example.waypoints;

import com.example.waypoints.gui.GUIManager;
import com.example.waypoints.listener.ChatListener;
import com.example.waypoints.listener.InventoryClickListener;
import com.example.waypoints.listener.InventoryCloseListener;
import com.example.waypoints.listener.PlayerInteractListener;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class WaypointsPlugin extends JavaPlugin {

    /** Follow HUDs and trails are refreshed every 10 ticks (half a second). */
    private static final long FOLLOW_PERIOD = 10L;

    private NamespacedKey wandKey;
    private GUIManager guiManager;

    @Override
    public void onEnable() {
        wandKey = new NamespacedKey(this, "wand");
        // Building the manager loads waypoints.yml straight away, from this plug-in's data folder.
        WaypointManager waypointManager = new WaypointManager(this);
        WaypointFollowManager followManager = new WaypointFollowManager();
        // One followManager instance goes to the menus, the click listener and the scheduler. A
        // follow started from a click is therefore the same one the timer refreshes.
        guiManager = new GUIManager(this, waypointManager, followManager);

        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(new InventoryClickListener(this, guiManager, followManager), this);
        pluginManager.registerEvents(new InventoryCloseListener(this, guiManager), this);
        pluginManager.registerEvents(new PlayerInteractListener(guiManager), this);
        pluginManager.registerEvents(new ChatListener(this, guiManager), this);

        // runTaskTimer takes the delay, then the period. The first refresh comes one period after
        // enable, and the task runs on the main thread.
        getServer().getScheduler().runTaskTimer(this, followManager, FOLLOW_PERIOD, FOLLOW_PERIOD);
    }

    /** /waypoints: gives the player the wand. */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The pattern binds player only for a Player sender. The console and other senders get the
        // red message.
        if (!(sender instanceof Player player)) {
            sender.sendMessage(Component.text("Only players can use this command.", NamedTextColor.RED));
            return true;
        }
        // addItem puts the wand in the first free space. If the inventory is full the wand is not
        // given, yet the message below is still sent.
        player.getInventory().addItem(guiManager.createWand());
        player.sendMessage(Component.text("[Waypoints] ", NamedTextColor.LIGHT_PURPLE)
            .append(Component.text("Right-click the wand to open your waypoints.", NamedTextColor.GRAY)));
        // Returning true tells Bukkit the command was handled, so the usage text from plugin.yml
        // is not shown.
        return true;
    }

    public NamespacedKey getWandKey() {
        return wandKey;
    }
}
