// Toolbox library replacement (stubs/, see README): written from its callers in the plugin.
package us.alsavio.toolbox.ui.anvil;

import org.bukkit.inventory.ItemStack;

/**
 * A recipe of the anvil menu: what its left and right slots take, the preview, and the crafting.
 */
public interface AnvilCraftingRecipe {
    boolean canLeftSlotAccept(ItemStack item);

    boolean canRightSlotAccept(ItemStack item);

    /** The preview for the result slot, or null. */
    ItemStack getResult(AnvilCraftingMenu menu);

    /** Uses up the inputs and returns the result for the cursor, or null when nothing comes out. */
    ItemStack craft(AnvilCraftingMenu menu);
}
