package com.example.waypoints.listener;

import com.example.waypoints.WaypointsPlugin;
import com.example.waypoints.gui.GUIManager;

import io.papermc.paper.event.player.AsyncChatEvent;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * While a player is adding a waypoint, their chat messages are answers to its prompts: they are
 * kept out of chat and handed to the add flow.
 */
public class ChatListener implements Listener {

    private final WaypointsPlugin plugin;
    private final GUIManager guiManager;

    public ChatListener(WaypointsPlugin plugin, GUIManager guiManager) {
        this.plugin = plugin;
        this.guiManager = guiManager;
    }

    @EventHandler
    public void onChat(AsyncChatEvent event) {
        Player player = event.getPlayer();
        if (!guiManager.hasAddState(player.getUniqueId())) return;

        event.setCancelled(true);
        String text = PlainTextComponentSerializer.plainText().serialize(event.message());
        // Chat arrives off the main thread, and an answer may open a menu, so it is handled there.
        plugin.getServer().getScheduler().runTask(plugin, () -> guiManager.handleAddChatInput(player, text));
    }
}
