/*
 * Builds the identifier custom item: a carrot-on-a-stick based stack with its own model, a fixed
 * display name and a single lore line.
 */
package us.alsavio.blacksmith.items;

import java.util.LinkedList;

import org.bukkit.inventory.ItemStack;

import us.alsavio.toolbox.item.CustomItem;
import us.alsavio.toolbox.item.DamageableItem;
import us.alsavio.toolbox.resourcepack.Model;

public class Identifier {
	public static CustomItem customItem = new CustomItem(DamageableItem.CARROT_ON_A_STICK, "Identifier", Model.CreateSimpleModel("items/identifier"));
	private static final String DISPLAY_NAME = "Identifier";
	private static final LinkedList<String> LORES = new LinkedList<String>();
	static {
		LORES.add("Used for identifying runestones.");
	}
	
	/**
	 * Static fields are set up when the class loads, so LORES already holds its line when each
	 * instance builds its stack.
	 */
	public ItemStack item = createItemStack();
	
	public ItemStack createItemStack() {
		return customItem.createItemStack(DISPLAY_NAME, LORES);
	}
}
