// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public interface PlayerInventory extends Inventory {
    ItemStack[] getArmorContents();

    ItemStack getHelmet();

    ItemStack getChestplate();

    ItemStack getLeggings();

    ItemStack getBoots();

    ItemStack getItemInMainHand();

    ItemStack getItemInOffHand();

    @Override
    HumanEntity getHolder();
}
