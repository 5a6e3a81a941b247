package com.example.waypoints;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.bossbar.BossBar;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * Who follows which waypoint. A follower sees a boss bar with the distance to the waypoint and a
 * short particle trail toward it; run() refreshes both and is repeated by the plug-in.
 */
public class WaypointFollowManager implements Runnable {

    /** Particles in a trail, one per block from the player. */
    private static final int TRAIL_LENGTH = 10;

    private final Map<UUID, Follow> follows = new HashMap<>();

    private record Follow(Player player, Waypoint waypoint, BossBar bar) {}

    public boolean isFollowing(UUID uuid, String name) {
        Follow follow = follows.get(uuid);
        return follow != null && follow.waypoint().getName().equals(name);
    }

    /** A player follows one waypoint at a time, so this replaces the one followed before. */
    public void follow(Player player, Waypoint waypoint) {
        Follow follow = new Follow(player, waypoint,
            BossBar.bossBar(Component.empty(), 1f, BossBar.Color.PURPLE, BossBar.Overlay.PROGRESS));
        update(follow);
        Follow previous = follows.put(player.getUniqueId(), follow);
        if (previous != null) player.hideBossBar(previous.bar());
        player.showBossBar(follow.bar());
    }

    public void unfollow(Player player, Waypoint waypoint) {
        Follow follow = follows.remove(player.getUniqueId());
        if (follow != null) player.hideBossBar(follow.bar());
    }

    @Override
    public void run() {
        follows.values().forEach(this::update);
    }

    private void update(Follow follow) {
        Player player = follow.player();
        Waypoint wp = follow.waypoint();
        // In another world there is no distance to show and no direction for the trail.
        if (!player.getWorld().getName().equals(wp.getWorld())) {
            follow.bar().name(Component.text(wp.getName() + " — in " + wp.getWorld(), NamedTextColor.AQUA));
            return;
        }
        Location from = player.getLocation();
        double dx = wp.getX() - from.getX();
        double dy = wp.getY() - from.getY();
        double dz = wp.getZ() - from.getZ();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        follow.bar().name(Component.text(wp.getName() + " — " + Math.round(distance) + " blocks", NamedTextColor.AQUA));
        // The trail stops short of the waypoint when it is nearer than TRAIL_LENGTH blocks.
        for (int i = 1; i <= TRAIL_LENGTH && i < distance; i++) {
            player.spawnParticle(Particle.END_ROD, from.getX() + dx / distance * i,
                from.getY() + dy / distance * i, from.getZ() + dz / distance * i, 1);
        }
    }
}
