// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class PlayerItemDamageEvent extends PlayerEvent implements Cancellable {
    private final ItemStack item;
    /**
     * The damage is fixed when the event is made; Bukkit's event also has setDamage, so a listener
     * can change it.
     */
    private final int damage;
    private boolean cancelled;

    public PlayerItemDamageEvent(Player player, ItemStack what, int damage) {
        super(player);
        item = what;
        this.damage = damage;
    }

    public ItemStack getItem() {
        return item;
    }

    public int getDamage() {
        return damage;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
