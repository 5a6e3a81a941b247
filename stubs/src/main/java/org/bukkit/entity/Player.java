// Stand-in for Paper's API: the one player, who sees messages, boss bars and the particles spawned for him.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.kyori.adventure.bossbar.BossBar;
import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {

    public final Set<BossBar> bossBars = new LinkedHashSet<>();
    /** Particles spawned for this player, by type: how many. */
    public final Map<Particle, Integer> particles = new EnumMap<>(Particle.class);
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private Location location;
    /**
     * Starts true, so every stub player is an operator; on a server that holds only for players on
     * the operator list.
     */
    private boolean op = true;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public UUID getUniqueId() { return uuid; }
    public String getName() { return name; }
    public boolean isOp() { return op; }
    public void setOp(boolean op) { this.op = op; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public void teleport(Location location) { this.location = location; }

    @Override
    public void sendMessage(Component message) {
        seen.add(plain(message));
    }

    @Override
    public void showBossBar(BossBar bar) {
        if (bossBars.add(bar)) seen.add("boss bar shown: " + plain(bar.name()));
    }

    @Override
    public void hideBossBar(BossBar bar) {
        if (bossBars.remove(bar)) seen.add("boss bar hidden: " + plain(bar.name()));
    }

    /**
     * Coordinates are ignored; only counts are tallied.
     */
    public void spawnParticle(Particle particle, double x, double y, double z, int count) {
        particles.merge(particle, count, Integer::sum);
    }
}
