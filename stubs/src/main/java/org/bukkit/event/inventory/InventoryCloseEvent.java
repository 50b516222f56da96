// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;

public class InventoryCloseEvent extends InventoryEvent {
    public InventoryCloseEvent(InventoryView transaction) {
        super(transaction);
    }

    public HumanEntity getPlayer() {
        return transaction.getPlayer();
    }
}
