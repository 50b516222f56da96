// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.inventory.ItemStack;

public interface World {
    void playSound(Location location, Sound sound, float volume, float pitch);

    LightningStrike strikeLightning(Location location);

    Item dropItemNaturally(Location location, ItemStack item);
}
