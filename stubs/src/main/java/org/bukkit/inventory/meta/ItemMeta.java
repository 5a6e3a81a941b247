// Stand-in for Paper's API: an item's name, lore and stored data.
package org.bukkit.inventory.meta;

import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {

    private Component displayName;
    /**
     * Empty list when unset, where Paper's lore() returns null.
     */
    private List<Component> lore = List.of();
    private final PersistentDataContainer data = new PersistentDataContainer();

    public Component displayName() { return displayName; }
    public void displayName(Component displayName) { this.displayName = displayName; }
    public List<Component> lore() { return lore; }
    public void lore(List<Component> lore) { this.lore = lore; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
}
