/*
 * Gives an unidentified runestone a random power by combining it with an identifier. getResult
 * only previews, returning the left runestone unchanged. craft picks a random enhancement type,
 * asks the power manager for a random power of that type, stores it on the runestone and empties
 * all three slots.
 */
package us.alsavio.blacksmith.recipe;

import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.items.Identifier;
import us.alsavio.blacksmith.items.Runestone;
import us.alsavio.blacksmith.powers.Power;
import us.alsavio.blacksmith.powers.PowerManager;
import us.alsavio.toolbox.ui.anvil.AnvilCraftingMenu;
import us.alsavio.toolbox.ui.anvil.AnvilCraftingRecipe;

public class IdentifyRecipe implements AnvilCraftingRecipe {

	/*
	 * Left slot can accept a runestone
	 */
	@Override
	public boolean canLeftSlotAccept(ItemStack item) {
		if(Runestone.customItem.isSimlair(item)) {
			Runestone runestone = Runestone.parse(item);
			// Runestones that already carry a power are refused, so identifying cannot reroll a
			// power.
			if(runestone.getPower() == null) {
				return true;
			}
		}
		return false;
	}

	/*
	 * Right slot can accept an identifier
	 */
	@Override
	public boolean canRightSlotAccept(ItemStack item) {
		if(Identifier.customItem.isSimlair(item)) {
			return true;
		}
		return false;
	}

	@Override
	public ItemStack getResult(AnvilCraftingMenu menu) {
		ItemStack left = menu.getInventory().getItem(0);
		ItemStack right = menu.getInventory().getItem(1);
		if(canLeftSlotAccept(left) && canRightSlotAccept(right)){
			return left;
		}
		return null;
	}

	@Override
	public ItemStack craft(AnvilCraftingMenu menu) {
		ItemStack left = menu.getInventory().getItem(0);
		ItemStack right = menu.getInventory().getItem(1);
		if(canLeftSlotAccept(left) && canRightSlotAccept(right)){
			Runestone runestone = Runestone.parse(left);
			// Math.random() is below 1, so the index stays in range; with three types, a roll of
			// 0.7 gives 2.1, which truncates to index 2.
			EnhancementType type = EnhancementType.values()[(int) (EnhancementType.values().length * Math.random())];
			Power power = PowerManager.getRandomPower(type);
			runestone.setPower(power);
			// The whole identifier stack in the right slot is cleared, not just one item.
			menu.getInventory().setItem(1, null);
			menu.getInventory().setItem(0, null);
			menu.getInventory().setItem(2, null);
			menu.getDropLocation().getWorld().playSound(menu.getDropLocation(), Sound.BLOCK_ANVIL_USE, 1, 1);
			return runestone.item;
		}
		return null;
	}

	
	
	
}
