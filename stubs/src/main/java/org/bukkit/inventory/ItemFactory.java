// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public interface ItemFactory {
    ItemMeta getItemMeta(Material material);
}
