/*
 * Drives the add-waypoint flow as Steve through console lines. The flow is: open the list with the
 * wand, click slot 47, answer the name and coordinate prompts in chat, then pick an icon. The
 * tests check what gets saved and on which page the list reopens. They check that a bad answer
 * repeats its prompt without reaching chat. They also check the three ways the flow can be
 * cancelled.
 */
package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class AddWaypointTest extends PluginTest {

    /** The last lines Steve saw, as many as expected. */
    void assertSeenLast(String... expected) {
        // Compares only the tail of steve.seen, so earlier lines do not matter. If fewer lines
        // were seen than expected, subList throws.
        assertEquals(List.of(expected), steve.seen.subList(steve.seen.size() - expected.length, steve.seen.size()));
    }

    @Test
    void typedCoordinatesAreSavedAndStillThereAfterARestart() throws Exception {
        // After the two chat answers, the name and then x y z, the icon picker is open.
        start("/waypoints", "rightclick", "click 47", "chat Home", "chat 100 64 -200");
        assertEquals("Select Waypoint Icon", title());

        perform("click 0");
        assertTrue(steve.seen.contains("[Waypoints] Waypoint Home saved!"));
        assertEquals("✦ Waypoints  —  Page 1 / 1", title());
        assertEquals(List.of("✦ Home", "X: 100.0  Y: 64.0  Z: -200.0", "World: world", "", "Click to manage"), item(0));

        // A second start builds a new server over the same temp folder. The item therefore comes
        // from the saved file, not from memory.
        start("/waypoints", "rightclick");
        assertEquals(List.of("✦ Home", "X: 100.0  Y: 64.0  Z: -200.0", "World: world", "", "Click to manage"), item(0));
    }

    @Test
    void hereTakesThePositionAndTheListReopensOnItsLastPage() throws Exception {
        saveWaypoints(numbered(45));
        // The "here" answer takes Steve's world as well, so Camp records world_nether from the
        // earlier move.
        start("move 5 70 -3 world_nether", "/waypoints", "rightclick", "click 47", "chat Camp", "chat here",
            "click 3");

        // The 45 saved waypoints fill page 1, so Camp, the 46th, is the first item on page 2.
        assertEquals("✦ Waypoints  —  Page 2 / 2", title());
        assertEquals(List.of("✦ Camp", "X: 5.0  Y: 70.0  Z: -3.0", "World: world_nether", "", "Click to manage"),
            item(0));
    }

    @Test
    void wrongInputRepeatsTheStep() throws Exception {
        start("/waypoints", "rightclick", "click 47", "chat ");
        assertSeenLast("[Waypoints] Name cannot be blank.");

        perform("chat Home", "chat 1 2");
        assertSeenLast("[Waypoints] Needs 3 values: x y z (e.g. 100 64 -200). Or type 'here'.");
        perform("chat 1 x 2");
        assertSeenLast("[Waypoints] Non-numeric coordinate value.");
        // After a wrong answer no menu opens; the flow just waits for another answer.
        assertNull(steve.getOpenInventory());

        perform("chat 1 2 3");
        assertEquals("Select Waypoint Icon", title());
        // No answer to a prompt reached chat as a "<Steve>" line.
        assertFalse(steve.seen.stream().anyMatch(line -> line.startsWith("<Steve>")));
    }

    @Test
    void cancelInChatTheCancelButtonOrClosingThePickerEndsTheFlow() throws Exception {
        start("/waypoints", "rightclick", "click 47", "chat Home", "chat cancel", "chat hi");
        // After the cancel, chat is normal again, so "hi" is shown.
        assertSeenLast("[Waypoints] Cancelled.", "<Steve> hi");

        perform("rightclick", "click 47", "chat Home", "chat here", "click 49", "chat hi");
        // Slot 49 of the icon picker ends the flow and closes the menu.
        assertSeenLast("[Waypoints] Waypoint creation cancelled.", "<Steve> hi");
        assertNull(steve.getOpenInventory());

        perform("rightclick", "click 47", "chat Home", "chat here", "close", "chat hi");
        assertSeenLast("[Waypoints] Waypoint creation cancelled (closed icon selection).", "<Steve> hi");
    }
}
