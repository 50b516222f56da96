/*
 * Raises an enhanced item's level by one using magical dust, with a chance of failure. getResult
 * shows the upgraded clone only when the dust amount exceeds the current level. craft recomputes
 * that result, spends dust equal to the new level, then rolls against the configured success rate
 * for that level.
 */
package us.alsavio.blacksmith.recipe;

import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;

import us.alsavio.blacksmith.Config;
import us.alsavio.blacksmith.items.EnhancedItem;
import us.alsavio.blacksmith.items.MagicalDust;
import us.alsavio.toolbox.item.ItemUtils;
import us.alsavio.toolbox.ui.anvil.AnvilCraftingMenu;
import us.alsavio.toolbox.ui.anvil.AnvilCraftingRecipe;

public class EnhanceRecipe implements AnvilCraftingRecipe {

	/*
	 * Left slot can accept items that are under the max level
	 */
	@Override
	public boolean canLeftSlotAccept(ItemStack item) {
		if(Config.getType(item) != null) {			
			EnhancedItem enhancedItem = new EnhancedItem(item);
			// The number of configured success rates is the maximum level, so an item already at
			// that level is refused.
			if(enhancedItem.getLevel() < Config.successRates.size()) {
				return true;
			}
		
		}
		return false;
	}

	@Override
	public boolean canRightSlotAccept(ItemStack item) {
		if(MagicalDust.customItem.isSimlair(item)) {
			return true;
		}
		return false;
	}

	@Override
	public ItemStack getResult(AnvilCraftingMenu menu) {
		ItemStack left = menu.getInventory().getItem(0);
		ItemStack right = menu.getInventory().getItem(1);
		if(ItemUtils.notNullorAir(left) && ItemUtils.notNullorAir(right)) {
			if(canLeftSlotAccept(left)) {
		MagicalDust	dust = MagicalDust.parse(right);
		EnhancedItem enhancedItem = new EnhancedItem(left.clone());
		if(dust != null && enhancedItem != null && dust.getAmount() > enhancedItem.getLevel()) {
		enhancedItem.setLevel(enhancedItem.getLevel() + 1);
		return enhancedItem.item;
		}
			}
		}
		return null;
	}

	@Override
	public ItemStack craft(AnvilCraftingMenu menu) {
		ItemStack item = getResult(menu);
		if(item == null) {
			return null;
		}
		EnhancedItem enhancedItem = new EnhancedItem(item);
	MagicalDust	dust = MagicalDust.parse(menu.getInventory().getItem(1));
		if(enhancedItem != null && dust != null) {
			// The level here is already the raised one, so the index is level minus one: an item
			// going from 2 to 3 uses the third rate, and the check in canLeftSlotAccept keeps the
			// index inside the list.
			double chance = Config.successRates.get(enhancedItem.getLevel() - 1);
			dust.setAmount(dust.getAmount() - enhancedItem.getLevel());
			if(dust.getAmount() <= 0) {
				menu.getInventory().setItem(1, null);
			}
			menu.getInventory().setItem(0, null);
			menu.getInventory().setItem(2, null);
			
			//success
			if(Math.random() < chance) {
				menu.getDropLocation().getWorld().playSound(menu.getDropLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
				return item;
			}else {
				menu.getDropLocation().getWorld().playSound(menu.getDropLocation(), Sound.ENTITY_ITEM_BREAK, 1, 1);
			//failed
				if(enhancedItem.getLevel() > Config.breakLevel) {
					//break
					return null;
				}
				enhancedItem.setLevel(0);
				return enhancedItem.item;
			}
		}
		return null;
	}

	
}
