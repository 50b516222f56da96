package us.alsavio.blacksmith.items;

import java.util.LinkedList;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import us.alsavio.blacksmith.powers.Power;
import us.alsavio.blacksmith.powers.PowerManager;
import us.alsavio.toolbox.item.CustomItem;
import us.alsavio.toolbox.item.DamageableItem;
import us.alsavio.toolbox.item.ItemUtils;
import us.alsavio.toolbox.resourcepack.Model;

public class Runestone {
	/**
	 * ChatColor.MAGIC makes the client render this text as constantly changing scrambled
	 * characters.
	 */
	public static final String UNKNOWN_POWER = ChatColor.MAGIC + "unkonwn";
	
	public static CustomItem customItem = new CustomItem(DamageableItem.CARROT_ON_A_STICK, "Runestone", Model.CreateSimpleModel("items/runestone"));
	
	public ItemStack item;
	
	private Power power;
	
	public Runestone(Power power){
		this.power = power;
		this.item = createItemStack();
	}
	
	/**
	 * Used only by parse, which assigns item and power itself.
	 */
	private Runestone(){
		
	}
	
	/**
	 * Needs item to be set; replaces the lore with one line, either the power name or the unknown
	 * placeholder.
	 */
	public void setPower(Power power){
		this.power = power;
		if(this.power != null){
			ItemUtils.setLore(item, this.power.name);
		}else{
			ItemUtils.setLore(item, UNKNOWN_POWER);
		}
	}
	
	public Power getPower(){
		return power;
	}
	
	/**
	 * Each lore line is looked up as a power name and the last match wins; a runestone stack with
	 * no meta or no match still returns a runestone with a null power, and a non-runestone stack
	 * returns null.
	 */
	public static Runestone parse(ItemStack item){
		if(customItem.isSimlair(item)){
			Runestone runestone = new Runestone();
			runestone.item = item;
			if(item.hasItemMeta()){
				ItemMeta meta = item.getItemMeta();
				if(meta.hasLore()){
					for(String lore:meta.getLore()){
						Power power = PowerManager.getPower(lore);
						if(power != null){
							runestone.power = power;
						}
					}
				}
			}
			return runestone;
		}
		return null;
	}
	
	public ItemStack createItemStack(){
		LinkedList<String> lores = new LinkedList<String>();
		if(this.power != null)
			lores.add(this.power.name);
		else
			lores.add(UNKNOWN_POWER);
		// The display name passed here is the lowercase "runestone".
		return customItem.createItemStack("runestone", lores);
	}
}
