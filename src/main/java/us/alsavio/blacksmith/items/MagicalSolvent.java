/*
 * Builds the magical solvent custom item: a carrot-on-a-stick based stack with its own model, a
 * fixed display name and one lore line describing it.
 */
package us.alsavio.blacksmith.items;

import java.util.LinkedList;

import org.bukkit.inventory.ItemStack;

import us.alsavio.toolbox.item.CustomItem;
import us.alsavio.toolbox.item.DamageableItem;
import us.alsavio.toolbox.resourcepack.Model;

public class MagicalSolvent {
	public static CustomItem customItem = new CustomItem(DamageableItem.CARROT_ON_A_STICK, "MagicalSolvent", Model.CreateSimpleModel("items/magicalSolvent"));
	private static final String DISPLAY_NAME = "Magical solvent";
	private static final LinkedList<String> LORES = new LinkedList<String>();
	static {
		LORES.add("Removes the last runestone power.");
	}
	
	/**
	 * Each instance builds a new stack when it is constructed, using the lore line filled in when
	 * the class loaded.
	 */
	public ItemStack item = createItemStack();
	
	public ItemStack createItemStack() {
		return customItem.createItemStack(DISPLAY_NAME, LORES);
	}
}
