// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    ItemStack[] getContents();

    String getTitle();

    InventoryType getType();

    InventoryHolder getHolder();
}
