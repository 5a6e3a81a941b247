// Stand-in for Paper's API: a menu or a player's own inventory, slot by slot.
package org.bukkit.inventory;

import net.kyori.adventure.text.Component;

public class Inventory {

    private final InventoryHolder holder;
    private final ItemStack[] items;
    private final Component title;

    public Inventory(InventoryHolder holder, int size, Component title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    public InventoryHolder getHolder() { return holder; }
    public int getSize() { return items.length; }
    public Component title() { return title; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    /** Puts the items in the first empty slots; what finds no room is dropped. */
    public void addItem(ItemStack... added) {
        int slot = 0;
        for (ItemStack item : added) {
            while (slot < items.length && items[slot] != null) slot++;
            if (slot < items.length) items[slot] = item;
        }
    }
}
