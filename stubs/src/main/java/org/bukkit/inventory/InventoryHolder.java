// Stand-in for Paper's API: what an inventory belongs to.
package org.bukkit.inventory;

import org.jetbrains.annotations.NotNull;

public interface InventoryHolder {

    @NotNull
    Inventory getInventory();
}
