/*
 * Installs a runestone into an open socket of an enhanced item, turning that socket into a power.
 * Both getResult and craft work on a clone of the left item, using up one socket and adding the
 * runestone's power. A runestone whose power type differs from the item's type yields no result.
 * For unidentified runestones the preview shows a placeholder power, while craft adds a random
 * power matching the item's type.
 */
package us.alsavio.blacksmith.recipe;

import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;

import us.alsavio.blacksmith.Config;
import us.alsavio.blacksmith.items.EnhancedItem;
import us.alsavio.blacksmith.items.Runestone;
import us.alsavio.blacksmith.powers.Power;
import us.alsavio.blacksmith.powers.PowerManager;
import us.alsavio.toolbox.item.ItemUtils;
import us.alsavio.toolbox.ui.anvil.AnvilCraftingMenu;
import us.alsavio.toolbox.ui.anvil.AnvilCraftingRecipe;

public class InsertRecipe implements AnvilCraftingRecipe {

	/*
	 * Left slot can accept any item that has a slot > 0
	 */
	@Override
	public boolean canLeftSlotAccept(ItemStack item) {
		if(Config.getType(item) != null) {
		EnhancedItem enhancedItem = new EnhancedItem(item);
		// An item with no open socket has nowhere to take a runestone.
		if(enhancedItem.getSlot() > 0) {
			return true;
		}
		}
		return false;
	}

	@Override
	public boolean canRightSlotAccept(ItemStack item) {
		if(Runestone.customItem.isSimlair(item)) {
			return true;
		}
		return false;
	}

	@Override
	public ItemStack getResult(AnvilCraftingMenu menu) {
		ItemStack left = menu.getInventory().getItem(0);
		ItemStack right = menu.getInventory().getItem(1);
		if(ItemUtils.notNullorAir(left) && ItemUtils.notNullorAir(right) && Config.getType(left) != null) {
		EnhancedItem enhancedItem = new EnhancedItem(left.clone());
			Runestone runestone = Runestone.parse(right);
		
		if(runestone != null && enhancedItem != null && enhancedItem.getSlot() > 0 ) {
			// Using a socket and adding a power leaves the sum of sockets and powers unchanged,
			// which is the total that AddSlotRecipe caps.
			enhancedItem.setSlot(enhancedItem.getSlot() - 1);
			
			if(runestone.getPower() != null) {
				if(Config.getType(left) != runestone.getPower().type) {
					return null;
				}
				enhancedItem.addPower(runestone.getPower());
			}else {
				// This placeholder appears only in the preview; the real power is chosen in craft.
				enhancedItem.addPower(new Power(Runestone.UNKNOWN_POWER, null));
			}
			return enhancedItem.item;
		}
		
		}
		return null;
	}

	@Override
	public ItemStack craft(AnvilCraftingMenu menu) {
		ItemStack left = menu.getInventory().getItem(0);
		ItemStack right = menu.getInventory().getItem(1);
		if(ItemUtils.notNullorAir(left) && ItemUtils.notNullorAir(right) && Config.getType(left) != null) {
			Runestone runestone = Runestone.parse(right);
		
			
		
		EnhancedItem enhancedItem = new EnhancedItem(left.clone());
		if(runestone != null && enhancedItem != null && enhancedItem.getSlot() > 0) {
			menu.getDropLocation().getWorld().playSound(menu.getDropLocation(), Sound.BLOCK_ANVIL_USE, 1, 1);
			menu.getInventory().setItem(1, null);
			menu.getInventory().setItem(0, null);
			menu.getInventory().setItem(2, null);
			enhancedItem.setSlot(enhancedItem.getSlot() - 1);
			
			if(runestone.getPower() != null) {
				if(Config.getType(left) != runestone.getPower().type) {
					return null;
				}
				enhancedItem.addPower(runestone.getPower());
			}else {
				// The random power is drawn for the left item's own type, so an unidentified
				// runestone cannot produce a mismatched power.
				enhancedItem.addPower(PowerManager.getRandomPower(Config.getType(left)));
			}
			menu.getDropLocation().getWorld().playSound(menu.getDropLocation(), Sound.BLOCK_ANVIL_USE, 1, 1);
			return enhancedItem.item;
		}
		}
		return null;
	}

	
	
}
