/*
 * Dust custom item that carries an integer amount, stored as a single "Amount: N" lore line. An
 * instance is either created with an amount, which builds a new stack, or rebuilt from an existing
 * stack by parse, which reads the amount back from the lore.
 */
package us.alsavio.blacksmith.items;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import us.alsavio.toolbox.item.CustomItem;
import us.alsavio.toolbox.item.DamageableItem;
import us.alsavio.toolbox.item.ItemUtils;
import us.alsavio.toolbox.resourcepack.Model;

public class MagicalDust {
	public static final String AMOUNT_INDICATOR = "Amount: ";
	
	public static CustomItem customItem = new CustomItem(DamageableItem.CARROT_ON_A_STICK, "MagicalDust", Model.CreateSimpleModel("items/magicalDust"));
	
	private List<String> lores;
	private static final String DISPLAY_NAME = "Magical dust";
	private int amount = 0;
	
	public ItemStack item;
	
	{
		// The instance initializer runs before either constructor, so lores is non-null when the
		// public constructor calls createItemStack.
		lores  = new LinkedList<String>();
	}
	
	private MagicalDust(){
		//For parsing item stack
	}
	
	public MagicalDust(int amount){
		// The stack is built first with an empty lore; setAmount then needs item to be set before
		// it writes the amount line.
		item = createItemStack();
		setAmount(amount);
	}

	public int getAmount(){
		return amount;
	}

	/**
	 * Replaces the whole lore with the single amount line.
	 */
	public void setAmount(int amount){
		this.amount = amount;
		lores.clear();
		lores.add(AMOUNT_INDICATOR + this.amount);
		ItemUtils.setLore(item, lores);
	}
	
	/**
	 * Returns null if the stack is not dust, has no meta, has no amount line, or has a non-numeric
	 * amount; the first "Amount: " line decides, so "Amount: 12" gives 12.
	 */
	public static MagicalDust parse(ItemStack item){
		if(customItem.isSimlair(item)){
			MagicalDust dust = new MagicalDust();
			dust.item = item;
			if(!item.hasItemMeta()) return null;
			ItemMeta meta = item.getItemMeta();
			if(meta.hasLore()){
				dust.lores = meta.getLore();
				for(String lore :dust.lores){
					if(lore.startsWith(AMOUNT_INDICATOR)){
						try{
							dust.amount = Integer.parseInt(lore.substring(AMOUNT_INDICATOR.length()));
							return dust;
						}
						catch(NumberFormatException e){
							return null;
						}
					}
				}
			}
		}
		return null;
	}
	
	public ItemStack createItemStack(){
		return customItem.createItemStack(DISPLAY_NAME, lores);
	}
}
