// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public final void setCursor(ItemStack item) {
        getPlayer().setItemOnCursor(item);
    }

    public final ItemStack getCursor() {
        return getPlayer().getItemOnCursor();
    }
}
