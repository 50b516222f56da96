/*
 * Builds the socket frame custom item: a carrot-on-a-stick based stack with its own model, a fixed
 * display name and a lore line saying it adds an empty socket.
 */
package us.alsavio.blacksmith.items;

import java.util.LinkedList;

import org.bukkit.inventory.ItemStack;

import us.alsavio.toolbox.item.CustomItem;
import us.alsavio.toolbox.item.DamageableItem;
import us.alsavio.toolbox.resourcepack.Model;

public class SocketFrame {
	public static CustomItem customItem = new CustomItem(DamageableItem.CARROT_ON_A_STICK, "SocketFrame", Model.CreateSimpleModel("items/socketFrame"));
	private static final String DISPLAY_NAME = "Socket frame";
	private static final LinkedList<String> LORES = new LinkedList<String>();
	static {
		LORES.add("Adds an empty socket.");
	}
	
	/**
	 * Each instance builds a new stack at construction from the static name and lore set up when
	 * the class loaded.
	 */
	public ItemStack item = createItemStack();
	
	public ItemStack createItemStack() {
		return customItem.createItemStack(DISPLAY_NAME, LORES);
	}
}
