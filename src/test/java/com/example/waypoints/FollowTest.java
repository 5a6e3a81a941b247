/*
 * Tests following a waypoint from its detail menu. They check the boss bar text Steve sees and the
 * END_ROD particles counted over ticks. They check the Follow and Stop button in slot 15 and the
 * following marker in the list.
 */
package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class FollowTest extends PluginTest {

    List<String> bars() {
        return steve.bossBars.stream().map(bar -> Player.plain(bar.name())).toList();
    }

    @Test
    void followShowsDistanceAndTrailUntilStopped() throws Exception {
        saveWaypoints("Home");
        // From -30 64 -40 to Home at 0 64 0 the distance is sqrt(900 + 1600) = 50. "click 0" opens
        // Home's detail and "click 15" starts following.
        start("move -30 64 -40", "/waypoints", "rightclick", "click 0", "click 15", "tick 20");
        assertEquals(List.of("Home — 50 blocks"), bars());
        // Each refresh draws 10 particles, since 50 is more than TRAIL_LENGTH. Twenty ticks hold
        // two runs of the 10-tick timer, so 2 × 10 = 20.
        assertEquals(Map.of(Particle.END_ROD, 20), steve.particles);
        assertEquals("■  Stop Following", item(15).get(0));

        perform("move 0 64 -40", "tick 20");
        // Now the distance is sqrt(0 + 1600) = 40.
        assertEquals(List.of("Home — 40 blocks"), bars());

        perform("click 11");
        assertTrue(item(0).contains("◉ Currently following"));

        perform("click 0", "click 15", "tick 20");
        // Stopping hides the bar, and later ticks draw no trail.
        assertEquals(List.of(), bars());
        assertEquals(Map.of(), steve.particles);
        assertEquals("▶  Follow", item(15).get(0));
    }

    @Test
    void followingAnotherWaypointReplacesTheFirst() throws Exception {
        saveWaypoints("Home", "Mine");
        start("/waypoints", "rightclick", "click 0", "click 15", "click 11", "click 1", "click 15", "click 11");

        // Mine is also at 0 64 0, where Steve stands, so the distance rounds to 0. Only Mine's bar
        // is left.
        assertEquals(List.of("Mine — 0 blocks"), bars());
        assertEquals("✦ Home", item(0).get(0));
        assertTrue(item(1).contains("◉ Currently following"));
        assertFalse(item(0).contains("◉ Currently following"));
    }

    @Test
    void inAnotherWorldTheBarNamesItAndNoTrailIsDrawn() throws Exception {
        saveWaypoints("Home");
        start("move 30 64 40 world_nether", "/waypoints", "rightclick", "click 0", "click 15", "tick 20");

        // Steve is in world_nether, so the bar names the waypoint's world. The update returns
        // before any particles are drawn.
        assertEquals(List.of("Home — in world"), bars());
        assertEquals(Map.of(), steve.particles);
    }
}
