// Toolbox library replacement (stubs/, see README): written from its callers in the plugin.
package us.alsavio.toolbox.ui.anvil;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

import us.alsavio.toolbox.item.ItemUtils;
import us.alsavio.toolbox.ui.MenuListener;

/**
 * An anvil whose slot 0 (left) and slot 1 (right) take only what a recipe accepts, and whose slot 2
 * previews the result of the first recipe that takes both inputs. Clicking slot 2 with an empty
 * cursor crafts it.
 */
public abstract class AnvilCraftingMenu implements InventoryHolder {
    private final Location dropLocation;
    private final Inventory inventory;

    public AnvilCraftingMenu(Location dropLocation) {
        this.dropLocation = dropLocation;
        inventory = Bukkit.createInventory(this, InventoryType.ANVIL);
    }

    public abstract List<AnvilCraftingRecipe> getRecipes();

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    public Location getDropLocation() {
        return dropLocation;
    }

    public void show(HumanEntity human) {
        MenuListener.listen();
        human.openInventory(inventory);
    }

    /**
     * Moves items in and out of the input slots and crafts from the result slot itself; shift-clicks
     * would move items in unchecked, so they are cancelled.
     */
    public void onClick(InventoryClickEvent event) {
        int slot = event.getRawSlot();
        if (slot > 2 && !event.isShiftClick()) return;
        event.setCancelled(true);
        if (slot > 2) return;
        ItemStack cursor = event.getCursor();
        if (slot == 2) {
            AnvilCraftingRecipe recipe = findRecipe();
            if (!ItemUtils.notNullorAir(cursor) && recipe != null && inventory.getItem(2) != null) {
                event.getView().setCursor(recipe.craft(this));
            }
        } else if (!ItemUtils.notNullorAir(cursor) || accepts(slot, cursor)) {
            event.getView().setCursor(inventory.getItem(slot));
            inventory.setItem(slot, cursor);
        }
        AnvilCraftingRecipe recipe = findRecipe();
        inventory.setItem(2, recipe == null ? null : recipe.getResult(this));
    }

    /**
     * Drops what is left in the input slots.
     */
    public void onClose() {
        for (int slot = 0; slot < 2; slot++) {
            ItemStack item = inventory.getItem(slot);
            if (ItemUtils.notNullorAir(item)) dropLocation.getWorld().dropItemNaturally(dropLocation, item);
            inventory.setItem(slot, null);
        }
        inventory.setItem(2, null);
    }

    private boolean accepts(int slot, ItemStack item) {
        for (AnvilCraftingRecipe recipe : getRecipes()) {
            if (slot == 0 ? recipe.canLeftSlotAccept(item) : recipe.canRightSlotAccept(item)) return true;
        }
        return false;
    }

    private AnvilCraftingRecipe findRecipe() {
        for (AnvilCraftingRecipe recipe : getRecipes()) {
            if (recipe.canLeftSlotAccept(inventory.getItem(0)) && recipe.canRightSlotAccept(inventory.getItem(1))) return recipe;
        }
        return null;
    }
}
