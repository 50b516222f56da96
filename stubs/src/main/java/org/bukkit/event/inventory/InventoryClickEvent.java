// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Raw slots count the top inventory's slots first, then the bottom inventory's.
 */
public class InventoryClickEvent extends InventoryEvent implements Cancellable {
    private final int rawSlot;
    private final ClickType click;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click) {
        super(view);
        this.rawSlot = rawSlot;
        this.click = click;
    }

    public HumanEntity getWhoClicked() {
        return transaction.getPlayer();
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public int getSlot() {
        int topSize = transaction.getTopInventory().getSize();
        // Only subtracts the top size; Bukkit's view also reorders a bottom player inventory,
        // putting the hotbar first.
        return rawSlot < topSize ? rawSlot : rawSlot - topSize;
    }

    /**
     * Null for a click outside the window (a raw slot below 0).
     */
    public Inventory getClickedInventory() {
        if (rawSlot < 0) return null;
        Inventory top = transaction.getTopInventory();
        return rawSlot < top.getSize() ? top : transaction.getBottomInventory();
    }

    public ItemStack getCurrentItem() {
        return rawSlot < 0 ? null : getClickedInventory().getItem(getSlot());
    }

    public void setCurrentItem(ItemStack item) {
        // A raw slot below 0 throws a NullPointerException here, where Bukkit keeps the item as
        // the event's current item.
        getClickedInventory().setItem(getSlot(), item);
    }

    public ItemStack getCursor() {
        return transaction.getCursor();
    }

    public ClickType getClick() {
        return click;
    }

    public boolean isLeftClick() {
        return click.isLeftClick();
    }

    public boolean isRightClick() {
        return click.isRightClick();
    }

    public boolean isShiftClick() {
        return click.isShiftClick();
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
