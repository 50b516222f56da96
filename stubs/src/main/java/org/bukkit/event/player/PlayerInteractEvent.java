// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/**
 * A right-click with the item in hand.
 */
public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private final ItemStack item;
    private boolean cancelled;

    public PlayerInteractEvent(Player who, ItemStack item) {
        super(who);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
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
