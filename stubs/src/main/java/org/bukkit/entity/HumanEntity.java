// Stand-in for Paper's API: a player's inventory and open menu. What the player would see is written to seen.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class HumanEntity {

    public final List<String> seen = new ArrayList<>();
    private final Inventory inventory = new Inventory(null, 36, Component.text("Inventory"));
    /**
     * Null when no menu is open in this stub, whereas Paper's getOpenInventory returns an
     * InventoryView that falls back to the player's own crafting view.
     */
    private Inventory openInventory;

    public Inventory getInventory() { return inventory; }

    /** The open menu, or null. */
    public Inventory getOpenInventory() { return openInventory; }

    /** Closes the open menu first, as a server does. */
    public void openInventory(Inventory menu) {
        close();
        openInventory = menu;
        seen.add("menu opened: " + plain(menu.title()));
        for (int slot = 0; slot < menu.getSize(); slot++) {
            ItemStack item = menu.getItem(slot);
            if (item == null || item.getItemMeta() == null || item.getItemMeta().displayName() == null) continue;
            String name = plain(item.getItemMeta().displayName());
            if (name.isEmpty()) continue;
            StringBuilder line = new StringBuilder("  " + slot + " " + item.getType() + " " + name);
            for (Component lore : item.getItemMeta().lore()) {
                if (!plain(lore).isEmpty()) line.append(" | ").append(plain(lore));
            }
            seen.add(line.toString());
        }
    }

    public void closeInventory() {
        if (openInventory != null) seen.add("menu closed");
        close();
    }

    private void close() {
        Inventory menu = openInventory;
        if (menu == null) return;
        openInventory = null;
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, menu));
    }

    public static String plain(Component component) {
        return PlainTextComponentSerializer.plainText().serialize(component);
    }
}
