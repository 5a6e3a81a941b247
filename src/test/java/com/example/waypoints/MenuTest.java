/*
 * Tests the waypoint list that the wand opens. The tests cover its title and items and paging with
 * the arrows in slots 45 and 53. They also cover the detail view and its back button, and the rule
 * that only ops may add. Last, they check that clicks take nothing out of the menu or out of
 * Steve's own inventory.
 */
package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MenuTest extends PluginTest {

    @Test
    void savedWaypointsAreListedWhenTheWandIsRightClicked() throws Exception {
        saveWaypoints("Home", "Mine");
        start("/waypoints", "rightclick");

        assertEquals("✦ Waypoints  —  Page 1 / 1", title());
        assertEquals("✦ Home", item(0).get(0));
        assertEquals("✦ Mine", item(1).get(0));
        // Slot 49 shows the page and the waypoint count.
        assertEquals(List.of("Page 1 / 1", "Total waypoints: 2"), item(49));
    }

    @Test
    void rightClickWithAnotherItemOpensNothing() throws Exception {
        start();
        steve.getInventory().addItem(new ItemStack(Material.COMPASS));
        // "rightclick" uses the first inventory slot, which holds the compass, since Steve never
        // ran /waypoints.
        perform("rightclick");

        assertNull(steve.getOpenInventory());
    }

    @Test
    void onlyPlayersGetTheWand() {
        List<String> messages = new ArrayList<>();
        // A sender that only records its messages. It is not a Player, so onCommand answers before
        // it reaches guiManager. guiManager is still null here because onEnable never ran.
        CommandSender console = new CommandSender() {
            @Override
            public void sendMessage(Component message) {
                messages.add(Player.plain(message));
            }
        };
        new WaypointsPlugin().onCommand(console, new Command(), "waypoints", new String[0]);

        assertEquals(List.of("Only players can use this command."), messages);
    }

    @Test
    void arrowsPageThroughAndStopAtTheEnds() throws Exception {
        // Forty-six waypoints make two pages: 45 on the first, 1 on the second.
        saveWaypoints(numbered(46));
        start("/waypoints", "rightclick");
        Inventory first = steve.getOpenInventory();

        perform("click 45");
        // On the first page the back arrow opens nothing, so the same inventory object stays open.
        assertSame(first, steve.getOpenInventory());

        perform("click 53");
        assertEquals("✦ Waypoints  —  Page 2 / 2", title());
        assertEquals("✦ WP45", item(0).get(0));
        Inventory last = steve.getOpenInventory();
        perform("click 53");
        // On the last page the forward arrow likewise changes nothing.
        assertSame(last, steve.getOpenInventory());

        perform("click 45");
        assertEquals("✦ Waypoints  —  Page 1 / 2", title());
    }

    @Test
    void detailBackReturnsToTheLastPageShown() throws Exception {
        saveWaypoints(numbered(46));
        // On page 2, "click 0" opens the detail of WP45.
        start("/waypoints", "rightclick", "click 53", "click 0");

        assertEquals("✦ WP45", title());
        assertEquals("← Back to List", item(11).get(0));
        assertEquals("○ Not following", item(13).get(4));
        assertEquals("▶  Follow", item(15).get(0));

        perform("click 11");
        // Back returns to page 2, the last page shown, not to page 1.
        assertEquals("✦ Waypoints  —  Page 2 / 2", title());
    }

    @Test
    void nonOpsCannotAdd() throws Exception {
        start("deop", "/waypoints", "rightclick");
        Inventory list = steve.getOpenInventory();

        // Without op, slot 47 holds an item with an empty name. Clicking it starts no flow, so
        // "Home" goes to chat.
        assertEquals("", item(47).get(0));
        perform("click 47", "chat Home");
        assertSame(list, steve.getOpenInventory());
        assertEquals("<Steve> Home", steve.seen.get(steve.seen.size() - 1));
    }

    @Test
    void clicksLeaveMenuItemsAndOwnItemsInPlace() throws Exception {
        saveWaypoints("Home");
        // Slot 54 is one past the list's last slot, 53, so the test server sends that click to
        // slot 0 of Steve's own inventory.
        start("/waypoints", "rightclick", "click 49", "click 54", "click 0", "click 13", "click 54");

        // Any click that took an item would have logged a "took" line.
        assertEquals(List.of(), steve.seen.stream().filter(line -> line.startsWith("took")).toList());
        assertEquals(Material.COMPASS, steve.getInventory().getItem(0).getType());
    }
}
