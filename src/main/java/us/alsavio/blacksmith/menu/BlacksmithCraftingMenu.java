/*
 * An anvil crafting menu whose recipes come from one static list, filled once at class load with
 * five recipe objects. Every instance returns that same list from getRecipes, so anything added to
 * recipes reaches all menus, open or future.
 */
package us.alsavio.blacksmith.menu;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.entity.Player;

import us.alsavio.blacksmith.recipe.AddSlotRecipe;
import us.alsavio.blacksmith.recipe.EnhanceRecipe;
import us.alsavio.blacksmith.recipe.IdentifyRecipe;
import us.alsavio.blacksmith.recipe.InsertRecipe;
import us.alsavio.blacksmith.recipe.RemovePowerRecipe;
import us.alsavio.toolbox.ui.anvil.AnvilCraftingMenu;
import us.alsavio.toolbox.ui.anvil.AnvilCraftingRecipe;

public class BlacksmithCraftingMenu extends AnvilCraftingMenu {
	/**
	 * Shared by all instances and public, so the list order here is the order getRecipes hands
	 * back.
	 */
	public static LinkedList<AnvilCraftingRecipe> recipes = new LinkedList<>();

	static {
		recipes.add(new InsertRecipe());
		recipes.add(new EnhanceRecipe());
		recipes.add(new AddSlotRecipe());
		recipes.add(new RemovePowerRecipe());
		recipes.add(new IdentifyRecipe());
	}

	public BlacksmithCraftingMenu(Player player) {
		// The menu is placed at the player's location at construction time, and the player itself
		// is not kept.
		super(player.getLocation());

	}

	@Override
	public List<AnvilCraftingRecipe> getRecipes() {
		return recipes;
	}
}
