/*
 * Strips the last power in an enhanced item's power list using a magical solvent, giving the
 * socket back. getResult does the work on a clone and craft reuses it, then clears all three
 * slots, consuming the whole solvent stack.
 */
package us.alsavio.blacksmith.recipe;

import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;

import us.alsavio.blacksmith.Config;
import us.alsavio.blacksmith.items.EnhancedItem;
import us.alsavio.blacksmith.items.MagicalSolvent;
import us.alsavio.toolbox.ui.anvil.AnvilCraftingMenu;
import us.alsavio.toolbox.ui.anvil.AnvilCraftingRecipe;

public class RemovePowerRecipe implements AnvilCraftingRecipe {

	@Override
	public boolean canLeftSlotAccept(ItemStack item) {
		if(Config.getType(item) != null) {
		EnhancedItem enhancedItem = new EnhancedItem(item);
		int powers = enhancedItem.getPowers().size();
		if(powers > 0) {
			return true;
		}
		}
		return false;
	}

	@Override
	public boolean canRightSlotAccept(ItemStack item) {
		if(MagicalSolvent.customItem.isSimlair(item)) {
			return true;
		}
		return false;
	}

	@Override
	public ItemStack getResult(AnvilCraftingMenu menu) {
		ItemStack left = menu.getInventory().getItem(0);
		ItemStack right = menu.getInventory().getItem(1);
		if(canLeftSlotAccept(left) && canRightSlotAccept(right)) {
			EnhancedItem enhancedItem = new EnhancedItem(left.clone());
			// canLeftSlotAccept guarantees at least one power, so this index is never negative.
			enhancedItem.removePower(enhancedItem.getPowers().size() - 1);
			// Returning the socket keeps sockets plus powers constant, so removing and reinserting
			// powers never pushes the item past the cap checked by AddSlotRecipe.
			enhancedItem.setSlot(enhancedItem.getSlot() + 1);
			return enhancedItem.item;
		}
		return null;
	}

	@Override
	public ItemStack craft(AnvilCraftingMenu menu) {
		ItemStack result = getResult(menu);
		if(result == null) {
			return null;
		}
		menu.getInventory().setItem(1, null);
		menu.getInventory().setItem(0, null);
		menu.getInventory().setItem(2, null);
		menu.getDropLocation().getWorld().playSound(menu.getDropLocation(), Sound.BLOCK_ANVIL_USE, 1, 1);
		return result;
	}

	
	
}
