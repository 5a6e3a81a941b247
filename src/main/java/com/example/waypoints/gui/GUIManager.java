/*
 * Builds the plugin's chest menus and runs the chat-driven flow for creating waypoints.
 * openWaypointList shows the shared waypoint list 45 per page above a control row.
 * openWaypointDetail shows one waypoint with a follow or stop-following button, and
 * openIconSelection lists the icon materials. startAddWaypointFlow stores an AddWaypointState per
 * player, handleAddChatInput moves it from name to coordinates and opens the icon menu, and
 * handleIconSelected builds the Waypoint, adds it through WaypointManager, clears the state and
 * reopens the list on its last page. Every menu is tagged with a WaypointInventoryHolder that
 * records its GUIType and either a page or a waypoint.
 */
package com.example.waypoints.gui;

import com.example.waypoints.Waypoint;
import com.example.waypoints.WaypointFollowManager;
import com.example.waypoints.WaypointManager;
import com.example.waypoints.WaypointsPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * Per-player pages and add-flow states live in memory only, in two maps on this instance.
 */
public class GUIManager {

    private final WaypointsPlugin plugin;
    private final WaypointManager waypointManager;
    /**
     * Only queried, through isFollowing, to pick follow styling and buttons; this class never
     * changes follow state.
     */
    private final WaypointFollowManager followManager;

    // Per-player state
    private final Map<UUID, Integer> playerPages = new HashMap<>();
    /**
     * An entry means the player is mid-creation; startAddWaypointFlow replaces any earlier entry,
     * and cancel or a saved waypoint removes it.
     */
    private final Map<UUID, AddWaypointState> addStates = new HashMap<>();

    /**
     * Waypoints per list page: slots 0–44 fill the top five rows of a 54-slot chest, leaving row
     * six (45–53) for controls.
     */
    private static final int PAGE_SIZE = 45;
    private static final int SLOT_PREV = 45;
    /**
     * Only filled for operators; other players see the filler pane in this slot.
     */
    private static final int SLOT_ADD  = 47;
    private static final int SLOT_INFO = 49;
    /**
     * Last slot of the bottom row, mirroring SLOT_PREV in the first.
     */
    private static final int SLOT_NEXT = 53;

    // ── Icon material list (shown in icon picker) ─────────────────────────────
    static final Material[] ICON_MATERIALS = {
        Material.GRASS_BLOCK,    Material.STONE,          Material.SAND,
        Material.GRAVEL,         Material.GOLD_ORE,        Material.IRON_ORE,
        Material.COAL_ORE,       Material.DIAMOND_ORE,     Material.EMERALD_ORE,
        Material.NETHERRACK,     Material.OAK_LOG,         Material.BIRCH_LOG,
        Material.SPRUCE_LOG,     Material.JUNGLE_LOG,      Material.ACACIA_LOG,
        Material.DARK_OAK_LOG,   Material.CHERRY_LOG,      Material.MANGROVE_LOG,
        Material.BAMBOO_BLOCK,   Material.MUSHROOM_STEM,   Material.CRAFTING_TABLE,
        Material.FURNACE,        Material.CHEST,           Material.BARREL,
        Material.BOOKSHELF,      Material.ENCHANTING_TABLE, Material.ANVIL,
        Material.BREWING_STAND,  Material.BEACON,          Material.CONDUIT,
        Material.TORCH,          Material.LANTERN,         Material.CAMPFIRE,
        Material.SEA_LANTERN,    Material.GLOWSTONE,       Material.SHROOMLIGHT,
        Material.AMETHYST_BLOCK, Material.DIAMOND_BLOCK,   Material.EMERALD_BLOCK,
        Material.GOLD_BLOCK,     Material.DIAMOND_SWORD,   Material.BOW,
        Material.SHIELD,         Material.ENDER_PEARL,     Material.NETHER_STAR,
    };

    public GUIManager(WaypointsPlugin plugin, WaypointManager waypointManager, WaypointFollowManager followManager) {
        this.plugin = plugin;
        this.waypointManager = waypointManager;
        this.followManager = followManager;
    }

    // ── Wand ─────────────────────────────────────────────────────────────────

    public ItemStack createWand() {
        ItemStack wand = new ItemStack(Material.COMPASS);
        ItemMeta meta = wand.getItemMeta();

        // Italic is switched off explicitly because custom item names and lore otherwise render in
        // italics; the other builders do the same.
        meta.displayName(Component.text("✦ Waypoints", NamedTextColor.LIGHT_PURPLE)
            .decorate(TextDecoration.BOLD)
            .decoration(TextDecoration.ITALIC, false));

        meta.lore(List.of(
            Component.text("Right-click to open your waypoints", NamedTextColor.GRAY)
                .decoration(TextDecoration.ITALIC, false)
        ));

        // Marks the compass with a byte under the plugin's wand key; isWand tests for this key,
        // not the name or lore.
        meta.getPersistentDataContainer().set(
            plugin.getWandKey(), PersistentDataType.BYTE, (byte) 1);

        wand.setItemMeta(meta);
        return wand;
    }

    /**
     * True only for a non-air stack whose data container has the wand key typed as BYTE; the
     * stored byte's value is never read.
     */
    public boolean isWand(ItemStack item) {
        if (item == null || item.getType() == Material.AIR) return false;
        ItemMeta meta = item.getItemMeta();
        return meta != null && meta.getPersistentDataContainer()
            .has(plugin.getWandKey(), PersistentDataType.BYTE);
    }

    // ── Waypoint List GUI ────────────────────────────────────────────────────

    public void openWaypointList(Player player, int requestedPage) {
        // The whole shared list is read on each open, and list index maps straight to slot, so
        // on-screen order follows WaypointManager's order.
        List<Waypoint> waypoints = waypointManager.getWaypoints();
        // At least one page even when empty: 0 waypoints give max(1, 0) = 1, and 100 give ceil(100
        // / 45.0) = 3.
        int totalPages = Math.max(1, (int) Math.ceil((double) waypoints.size() / PAGE_SIZE));
        // Clamps the request into 0..totalPages-1, e.g. page 5 with 3 pages becomes 2 and -1
        // becomes 0; the clamped value is what gets stored for the player.
        int page = Math.max(0, Math.min(requestedPage, totalPages - 1));
        playerPages.put(player.getUniqueId(), page);

        // GUIType.LIST plus the page let later code identify this inventory through its holder.
        WaypointInventoryHolder holder = new WaypointInventoryHolder(GUIType.LIST, page);
        Inventory inv = Bukkit.createInventory(holder, 54,
            Component.text("✦ Waypoints", NamedTextColor.DARK_AQUA)
                .append(Component.text("  —  Page " + (page + 1) + " / " + totalPages, NamedTextColor.GRAY)
                    .decoration(TextDecoration.ITALIC, false)));
        // Linked after createInventory because the inventory is built with the holder; before this
        // call the holder has no inventory reference.
        holder.setInventory(inv);

        // For page index 2 of 100 waypoints, start is 90 and end is min(135, 100) = 100, so
        // indices 90–99 land in slots 0–9 and slots 10–44 stay empty.
        int start = page * PAGE_SIZE;
        int end = Math.min(start + PAGE_SIZE, waypoints.size());
        for (int i = start; i < end; i++) {
            Waypoint wp = waypoints.get(i);
            // Follow status is looked up by player and waypoint name; followed waypoints render
            // with a green name.
            boolean following = followManager.isFollowing(player.getUniqueId(), wp.getName());
            inv.setItem(i - start, buildWaypointListItem(wp, following));
        }

        // Filler row
        ItemStack filler = buildFiller();
        // Fills all of row six first; the control items set below overwrite slots 45, 49, 53 and,
        // for operators, 47.
        for (int s = PAGE_SIZE; s < 54; s++) inv.setItem(s, filler);

        // A gray pane instead of an arrow marks the first page.
        inv.setItem(SLOT_PREV, page > 0
            ? buildNavItem(Material.ARROW, "← Previous Page", NamedTextColor.YELLOW)
            : buildNavItem(Material.GRAY_STAINED_GLASS_PANE, "No previous page", NamedTextColor.DARK_GRAY));

        // On the last page, including the single page of an empty list, the next slot gets a gray
        // pane.
        inv.setItem(SLOT_NEXT, page < totalPages - 1
            ? buildNavItem(Material.ARROW, "→ Next Page", NamedTextColor.YELLOW)
            : buildNavItem(Material.GRAY_STAINED_GLASS_PANE, "No next page", NamedTextColor.DARK_GRAY));

        inv.setItem(SLOT_INFO, buildPageInfoItem(page + 1, totalPages, waypoints.size()));

        // Operator status is the only check deciding whether the add button appears.
        if (player.isOp()) {
            inv.setItem(SLOT_ADD, buildAddButton());
        }

        player.openInventory(inv);
    }

    // ── Waypoint Detail GUI (follow / unfollow) ──────────────────────────────

    public void openWaypointDetail(Player player, Waypoint waypoint) {
        // Follow status is read once, so the info item and toggle reflect the state at the moment
        // the menu opened.
        boolean following = followManager.isFollowing(player.getUniqueId(), waypoint.getName());
        // This holder stores the waypoint instead of a page; its page is fixed at 0.
        WaypointInventoryHolder holder = new WaypointInventoryHolder(GUIType.WAYPOINT_DETAIL, waypoint);
        Inventory inv = Bukkit.createInventory(holder, 27,
            Component.text("✦ ", NamedTextColor.AQUA)
                .append(Component.text(waypoint.getName(), NamedTextColor.WHITE)
                    .decoration(TextDecoration.ITALIC, false)));
        holder.setInventory(inv);

        ItemStack filler = buildFiller();
        // Covers all 27 slots so only slots 11, 13 and 15 of the middle row carry distinct items.
        for (int s = 0; s < 27; s++) inv.setItem(s, filler);

        // Back button
        ItemStack backBtn = new ItemStack(Material.ARROW);
        ItemMeta backMeta = backBtn.getItemMeta();
        backMeta.displayName(Component.text("← Back to List", NamedTextColor.GRAY)
            .decoration(TextDecoration.ITALIC, false));
        backBtn.setItemMeta(backMeta);
        inv.setItem(11, backBtn);

        // Info
        inv.setItem(13, buildDetailInfoItem(waypoint, following));

        // Follow / Unfollow
        if (following) {
            // Both toggle variants go in slot 15; they differ by material, red to stop and lime to
            // start, and by name.
            ItemStack unfollowBtn = new ItemStack(Material.RED_STAINED_GLASS_PANE);
            ItemMeta m = unfollowBtn.getItemMeta();
            m.displayName(Component.text("■  Stop Following", NamedTextColor.RED)
                .decorate(TextDecoration.BOLD)
                .decoration(TextDecoration.ITALIC, false));
            m.lore(List.of(Component.text("Remove the navigation indicator", NamedTextColor.GRAY)
                .decoration(TextDecoration.ITALIC, false)));
            unfollowBtn.setItemMeta(m);
            inv.setItem(15, unfollowBtn);
        } else {
            ItemStack followBtn = new ItemStack(Material.LIME_STAINED_GLASS_PANE);
            ItemMeta m = followBtn.getItemMeta();
            m.displayName(Component.text("▶  Follow", NamedTextColor.GREEN)
                .decorate(TextDecoration.BOLD)
                .decoration(TextDecoration.ITALIC, false));
            m.lore(List.of(Component.text("Show distance HUD and particle trail", NamedTextColor.GRAY)
                .decoration(TextDecoration.ITALIC, false)));
            followBtn.setItemMeta(m);
            inv.setItem(15, followBtn);
        }

        player.openInventory(inv);
    }

    // ── Icon Selection GUI ───────────────────────────────────────────────────

    public void openIconSelection(Player player) {
        // Created with page 0; the ADD_ICON type is what identifies this menu.
        WaypointInventoryHolder holder = new WaypointInventoryHolder(GUIType.ADD_ICON, 0);
        Inventory inv = Bukkit.createInventory(holder, 54,
            Component.text("Select Waypoint Icon", NamedTextColor.GOLD));
        holder.setInventory(inv);

        // Icon i goes in slot i; the 45 materials exactly fill slots 0–44, and a longer list would
        // have its extra icons overwritten by the filler row below.
        for (int i = 0; i < ICON_MATERIALS.length; i++) {
            Material mat = ICON_MATERIALS[i];
            ItemStack iconItem = new ItemStack(mat);
            ItemMeta meta = iconItem.getItemMeta();
            // Labels come from formatMaterialName, e.g. DARK_OAK_LOG shows as "Dark Oak Log".
            meta.displayName(Component.text(formatMaterialName(mat), NamedTextColor.YELLOW)
                .decoration(TextDecoration.ITALIC, false));
            meta.lore(List.of(Component.text("Click to use as icon", NamedTextColor.GRAY)
                .decoration(TextDecoration.ITALIC, false)));
            iconItem.setItemMeta(meta);
            inv.setItem(i, iconItem);
        }

        // Bottom row: filler and cancel button
        ItemStack filler = buildFiller();
        for (int s = PAGE_SIZE; s < 54; s++) inv.setItem(s, filler);
        // The cancel barrier sits in the centre of the control row, the slot the list menu uses
        // for page info.
        inv.setItem(49, buildNavItem(Material.BARRIER, "✗  Cancel", NamedTextColor.RED));

        player.openInventory(inv);
    }

    // ── Add Waypoint Flow ────────────────────────────────────────────────────

    public void startAddWaypointFlow(Player player) {
        // A fresh state replaces any unfinished one for this player, dropping any pending name or
        // coordinates.
        AddWaypointState state = new AddWaypointState();
        state.setStep(AddWaypointState.Step.AWAITING_NAME);
        addStates.put(player.getUniqueId(), state);
        // The menu is closed so the player can type; the flow continues from chat text passed to
        // handleAddChatInput.
        player.closeInventory();
        player.sendMessage(Component.text("[Waypoints] ", NamedTextColor.LIGHT_PURPLE)
            .append(Component.text("Type the waypoint name in chat. Type ", NamedTextColor.GRAY))
            .append(Component.text("cancel", NamedTextColor.RED))
            .append(Component.text(" to abort.", NamedTextColor.GRAY)));
    }

    /**
     * Advances the flow by at most one step per message; players without an add state are ignored,
     * and invalid input sends an error while leaving the step unchanged so the player can retry.
     */
    public void handleAddChatInput(Player player, String raw) {
        AddWaypointState state = addStates.get(player.getUniqueId());
        if (state == null) return;

        // Checked before the step switch, so "cancel" aborts at any step, including while the icon
        // menu is open; the comparison uses the untrimmed text.
        if (raw.equalsIgnoreCase("cancel")) {
            clearAddState(player.getUniqueId());
            player.sendMessage(Component.text("[Waypoints] ", NamedTextColor.LIGHT_PURPLE)
                .append(Component.text("Cancelled.", NamedTextColor.RED)));
            return;
        }

        switch (state.getStep()) {
            case AWAITING_NAME -> {
                // Blank or whitespace-only names are rejected; accepted names are trimmed, so "
                // Base " is stored as "Base".
                if (raw.isBlank()) {
                    player.sendMessage(Component.text("[Waypoints] ", NamedTextColor.LIGHT_PURPLE)
                        .append(Component.text("Name cannot be blank.", NamedTextColor.RED)));
                    return;
                }
                state.setPendingName(raw.trim());
                state.setStep(AddWaypointState.Step.AWAITING_COORDS);
                player.sendMessage(Component.text("[Waypoints] ", NamedTextColor.LIGHT_PURPLE)
                    .append(Component.text("Type coordinates as ", NamedTextColor.GRAY))
                    .append(Component.text("x y z", NamedTextColor.YELLOW))
                    .append(Component.text(", or ", NamedTextColor.GRAY))
                    .append(Component.text("here", NamedTextColor.GREEN))
                    .append(Component.text(" to use your current position.", NamedTextColor.GRAY)));
            }
            case AWAITING_COORDS -> {
                // "here" takes the player's exact position, fractions included, and current world.
                if (raw.equalsIgnoreCase("here")) {
                    state.setPendingX(player.getLocation().getX());
                    state.setPendingY(player.getLocation().getY());
                    state.setPendingZ(player.getLocation().getZ());
                    state.setPendingWorld(player.getWorld().getName());
                } else {
                    // Splits on runs of whitespace; tokens beyond the third are ignored, so "100
                    // 64 -200 extra" is accepted.
                    String[] parts = raw.trim().split("\\s+");
                    // Fewer than three tokens, e.g. "100 64", sends the hint and keeps the
                    // coordinates step.
                    if (parts.length < 3) {
                        player.sendMessage(Component.text("[Waypoints] ", NamedTextColor.LIGHT_PURPLE)
                            .append(Component.text("Needs 3 values: x y z (e.g. 100 64 -200). Or type 'here'.", NamedTextColor.RED)));
                        return;
                    }
                    // If a later value fails to parse, earlier setters may already have run, but
                    // the step stays AWAITING_COORDS and the next valid answer overwrites all
                    // three.
                    try {
                        state.setPendingX(Double.parseDouble(parts[0]));
                        state.setPendingY(Double.parseDouble(parts[1]));
                        state.setPendingZ(Double.parseDouble(parts[2]));
                        // Typed coordinates take the world the player is in when typing.
                        state.setPendingWorld(player.getWorld().getName());
                    } catch (NumberFormatException e) {
                        player.sendMessage(Component.text("[Waypoints] ", NamedTextColor.LIGHT_PURPLE)
                            .append(Component.text("Non-numeric coordinate value.", NamedTextColor.RED)));
                        return;
                    }
                }
                // The step moves to AWAITING_ICON before the menu opens; handleIconSelected
                // finishes the waypoint from there.
                state.setStep(AddWaypointState.Step.AWAITING_ICON);
                openIconSelection(player);
            }
            // AWAITING_ICON lands here: chat text other than "cancel" is ignored while the icon
            // menu is the expected input.
            default -> {
            }
        }
    }

    /**
     * Completes the flow with the chosen icon using whatever pending values the state holds;
     * without a stored state for the player it does nothing.
     */
    public void handleIconSelected(Player player, Material icon) {
        AddWaypointState state = addStates.get(player.getUniqueId());
        if (state == null) return;

        Waypoint newWp = new Waypoint(
            state.getPendingName(), icon,
            state.getPendingX(), state.getPendingY(), state.getPendingZ(),
            state.getPendingWorld()
        );
        // The state is cleared right after the add, so a second icon click finds no state and
        // returns early.
        waypointManager.addWaypoint(newWp);
        clearAddState(player.getUniqueId());

        player.closeInventory();
        player.sendMessage(Component.text("[Waypoints] ", NamedTextColor.LIGHT_PURPLE)
            .append(Component.text("Waypoint ", NamedTextColor.GREEN))
            .append(Component.text(newWp.getName(), NamedTextColor.AQUA))
            .append(Component.text(" saved!", NamedTextColor.GREEN)));

        // Re-open waypoint list on last page
        Bukkit.getScheduler().runTask(plugin, () -> {
            // Runs in a scheduler task on a later tick, after the close above. Last page index
            // from the new count: 45 waypoints give ceil(1.0) - 1 = 0, 46 give 1, and max keeps an
            // empty list at 0; openWaypointList clamps again anyway.
            int lastPage = Math.max(0, (int) Math.ceil((double) waypointManager.getWaypoints().size() / PAGE_SIZE) - 1);
            openWaypointList(player, lastPage);
        });
    }

    /**
     * True while the player is at any step of the add flow.
     */
    public boolean hasAddState(UUID uuid) {
        return addStates.containsKey(uuid);
    }

    public AddWaypointState getAddState(UUID uuid) {
        return addStates.get(uuid);
    }

    /**
     * Also called on cancel and after saving; removing an absent player changes nothing.
     */
    public void clearAddState(UUID uuid) {
        addStates.remove(uuid);
    }

    /**
     * Returns the live map rather than a copy; entries are overwritten on each list open and never
     * removed in this class.
     */
    public Map<UUID, Integer> getPlayerPages() { return playerPages; }

    public WaypointManager getWaypointManager() { return waypointManager; }

    public WaypointFollowManager getFollowManager() { return followManager; }

    // ── Item builders ────────────────────────────────────────────────────────

    private ItemStack buildWaypointListItem(Waypoint wp, boolean isFollowing) {
        // The item takes the waypoint's own icon material.
        ItemStack item = new ItemStack(wp.getIcon());
        ItemMeta meta = item.getItemMeta();

        // A green name marks a followed waypoint, aqua any other.
        meta.displayName(Component.text("✦ " + wp.getName(), isFollowing ? NamedTextColor.GREEN : NamedTextColor.AQUA)
            .decorate(TextDecoration.BOLD)
            .decoration(TextDecoration.ITALIC, false));

        List<Component> lore = new ArrayList<>();
        // Coordinates show with one decimal place, e.g. Y 64 renders as "64.0".
        lore.add(Component.text(String.format("X: %.1f  Y: %.1f  Z: %.1f", wp.getX(), wp.getY(), wp.getZ()), NamedTextColor.YELLOW)
            .decoration(TextDecoration.ITALIC, false));
        lore.add(Component.text("World: " + wp.getWorld(), NamedTextColor.GRAY)
            .decoration(TextDecoration.ITALIC, false));
        lore.add(Component.empty());
        // The "Currently following" line only appears for followed waypoints, so the lore has four
        // or five lines.
        if (isFollowing) {
            lore.add(Component.text("◉ Currently following", NamedTextColor.GREEN)
                .decoration(TextDecoration.ITALIC, false));
        }
        lore.add(Component.text("Click to manage", NamedTextColor.GRAY)
            .decoration(TextDecoration.ITALIC, false));

        meta.lore(lore);
        item.setItemMeta(meta);
        return item;
    }

    private ItemStack buildDetailInfoItem(Waypoint wp, boolean following) {
        ItemStack item = new ItemStack(wp.getIcon());
        ItemMeta meta = item.getItemMeta();

        meta.displayName(Component.text(wp.getName(), NamedTextColor.AQUA)
            .decorate(TextDecoration.BOLD)
            .decoration(TextDecoration.ITALIC, false));

        // Lore always has exactly four lines, the last stating follow status.
        meta.lore(List.of(
            Component.text(String.format("X: %.1f  Y: %.1f  Z: %.1f", wp.getX(), wp.getY(), wp.getZ()), NamedTextColor.YELLOW)
                .decoration(TextDecoration.ITALIC, false),
            Component.text("World: " + wp.getWorld(), NamedTextColor.GRAY)
                .decoration(TextDecoration.ITALIC, false),
            Component.empty(),
            following
                ? Component.text("◉ Following — boss bar active", NamedTextColor.GREEN)
                    .decoration(TextDecoration.ITALIC, false)
                : Component.text("○ Not following", NamedTextColor.DARK_GRAY)
                    .decoration(TextDecoration.ITALIC, false)
        ));
        item.setItemMeta(meta);
        return item;
    }

    private ItemStack buildFiller() {
        ItemStack pane = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
        ItemMeta meta = pane.getItemMeta();
        // An empty display name leaves the filler pane's hover name blank.
        meta.displayName(Component.empty());
        pane.setItemMeta(meta);
        return pane;
    }

    /**
     * Shared by the arrows, the disabled panes and the cancel barrier; it sets a label only, no
     * lore.
     */
    private ItemStack buildNavItem(Material mat, String label, NamedTextColor color) {
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        meta.displayName(Component.text(label, color)
            .decoration(TextDecoration.ITALIC, false));
        item.setItemMeta(meta);
        return item;
    }

    /**
     * page is 1-based here; openWaypointList passes page + 1.
     */
    private ItemStack buildPageInfoItem(int page, int total, int count) {
        ItemStack item = new ItemStack(Material.BOOK);
        ItemMeta meta = item.getItemMeta();
        meta.displayName(Component.text("Page " + page + " / " + total, NamedTextColor.GOLD)
            .decoration(TextDecoration.ITALIC, false));
        meta.lore(List.of(Component.text("Total waypoints: " + count, NamedTextColor.GRAY)
            .decoration(TextDecoration.ITALIC, false)));
        item.setItemMeta(meta);
        return item;
    }

    private ItemStack buildAddButton() {
        ItemStack item = new ItemStack(Material.NETHER_STAR);
        ItemMeta meta = item.getItemMeta();
        meta.displayName(Component.text("+ Add Waypoint", NamedTextColor.GREEN)
            .decorate(TextDecoration.BOLD)
            .decoration(TextDecoration.ITALIC, false));
        meta.lore(List.of(Component.text("Create a new waypoint", NamedTextColor.GRAY)
            .decoration(TextDecoration.ITALIC, false)));
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Title-cases each underscore-separated word of the enum name, e.g. DIAMOND_ORE becomes
     * "Diamond Ore"; each word's first character is kept as is, already uppercase in enum names.
     */
    private String formatMaterialName(Material mat) {
        return Arrays.stream(mat.name().split("_"))
            .map(w -> w.charAt(0) + w.substring(1).toLowerCase())
            .collect(Collectors.joining(" "));
    }

    /**
     * Static accessors for the layout constants; SLOT_INFO has none.
     */
    public static int getPageSize() { return PAGE_SIZE; }
    public static int getSlotPrev() { return SLOT_PREV; }
    public static int getSlotNext() { return SLOT_NEXT; }
    public static int getSlotAdd()  { return SLOT_ADD;  }
}
