/*
 * Lets an anvil menu add one empty socket to an enhanced item, paid for with a socket frame in the
 * right slot. The left item qualifies only while its open sockets plus its installed powers stay
 * below a per-type cap read from the plugin config. getResult builds the preview on a clone, and
 * craft rebuilds that same result before taking one frame and clearing the other slots.
 */
package us.alsavio.blacksmith.recipe;

import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;

import us.alsavio.blacksmith.Config;
import us.alsavio.blacksmith.Loader;
import us.alsavio.blacksmith.items.EnhancedItem;
import us.alsavio.blacksmith.items.SocketFrame;
import us.alsavio.toolbox.ui.anvil.AnvilCraftingMenu;
import us.alsavio.toolbox.ui.anvil.AnvilCraftingRecipe;

public class AddSlotRecipe implements AnvilCraftingRecipe {

	@Override
	public boolean canLeftSlotAccept(ItemStack item) {
		if(Config.getType(item) != null) {
		EnhancedItem enhancedItem = new EnhancedItem(item);
		String path = "";
		switch(Config.getType(item)) {
		case ARMOR:
			path = "maxArmorSlot";
			break;
		case TOOL:
			path = "maxToolSlot";
			break;
		case WEAPON:
			path = "maxWeaponSlot";
			break;
		// Types other than armor and tool fall back to the weapon cap.
		default:
			path = "maxWeaponSlot";
			break;
		
		}
		// Sockets and powers count together against the cap: with a cap of 3, an item with 1 open
		// socket and 2 powers sums to 3 and is rejected.
		if(enhancedItem.getSlot() + enhancedItem.getPowers().size() < Loader.instance.getConfig().getInt("runestone." + path)) {
			return true;
		}
		}
		return false;
	}

	@Override
	public boolean canRightSlotAccept(ItemStack item) {
		if(SocketFrame.customItem.isSimlair(item)) {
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
			enhancedItem.setSlot(enhancedItem.getSlot()+1);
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
	// One frame is used up; the rest of the stack stays in the right slot.
	ItemStack frames = menu.getInventory().getItem(1);
	frames.setAmount(frames.getAmount() - 1);
	menu.getInventory().setItem(1, frames.getAmount() > 0 ? frames : null);
	menu.getInventory().setItem(0, null);
	menu.getInventory().setItem(2, null);
	menu.getDropLocation().getWorld().playSound(menu.getDropLocation(), Sound.BLOCK_ANVIL_USE, 1, 1);
	return result;
	}
	
	
}
