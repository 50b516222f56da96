/*
 * Tracks an item's enhancement state (level, socketed powers and free slots) in fields and mirrors
 * it into the item's lore, which serves as both the stored data and the visible display. The
 * constructor parses the existing lore into the fields. Every setter then calls updateItemStack,
 * which rebuilds the lore from the fields. Lore lines that are not recognised as enhancement lines
 * are kept, in their original order, ahead of the regenerated block.
 */
package us.alsavio.blacksmith.items;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import us.alsavio.blacksmith.Config;
import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.Loader;
import us.alsavio.blacksmith.powers.Power;
import us.alsavio.blacksmith.powers.PowerManager;

public class EnhancedItem {
	public static final String LEVEL_INDICATOR = "Level: ";
	public static final String POWER_INDICATOR = "◆";
	public static final String SLOT_INDICATOR = "◇";
	
	public ItemStack item;
	
	/**
	 * Stays 0 when the lore has no "Level: " line with a parseable integer.
	 */
	protected int level = 0;
	protected int slots = 0;
	/**
	 * List order matters: powers are written to the lore in this order, and removePower works by
	 * position.
	 */
	protected LinkedList<Power> powers = new LinkedList<Power>();
	
	public EnhancedItem(ItemStack item){
		this.item = item;
		readEnhanceInfo();
	}
	
	public int getLevel(){
		return level;
	}
	
	public void setLevel(int level){
		this.level = level;
		updateItemStack();
	}
	
	public void addPower(Power power){
		powers.add(power);
		updateItemStack();
	}

	public void removePower(int index){
		powers.remove(index);
		updateItemStack();
	}
	
	public int getSlot(){
		return slots;
	}
	
	public void setSlot(int slots){
		this.slots = slots;
		updateItemStack();
	}
	
	/**
	 * Drops the old enhancement lines, keeps all other lines, then appends the level, one line per
	 * power and one empty marker per slot; for example, level 3 with power "X" and 2 slots ends
	 * the lore with "Level: 3", "◆X", "◇", "◇".
	 */
	public void updateItemStack(){
		ItemMeta meta = item.getItemMeta();
		// An item with no meta gets a fresh meta from the item factory for its material, so the
		// lore can still be written.
		if(meta == null)
			meta = Bukkit.getItemFactory().getItemMeta(item.getType());
		LinkedList<String> lores = new LinkedList<String>();
		if(meta.hasLore()){
			for(String lore: meta.getLore()){
				if(lore.startsWith(LEVEL_INDICATOR)){
					try{
						// The parse only tests the line; "Level: abc" fails here and is kept as
						// ordinary lore.
						Integer.parseInt(lore.substring(LEVEL_INDICATOR.length()));
						continue;
					}
					catch(Exception e){
						//Unrelated lore
					}
				}else if(lore.startsWith(POWER_INDICATOR)){
					// A power line is dropped only when its name resolves to a registered power;
					// lines with unknown names survive as ordinary lore.
					Power power = PowerManager.getPower(lore.substring(POWER_INDICATOR.length()));
					if(power != null){
						//Existing power lines are rewritten below
						continue;
					}
				}else if(lore.equals(SLOT_INDICATOR)){
					//Existing slot lines are rewritten below
					continue;
				}
				//Unrelated lore
				lores.add(lore);
			}
		}
		lores.add(LEVEL_INDICATOR + level);
		for(Power power:powers){
			lores.add(POWER_INDICATOR + power.name);
		}
		for(int i = 0;i < slots;i++){
			lores.add(SLOT_INDICATOR);
		}
		meta.setLore(lores);
		item.setItemMeta(meta);
	}
	
	/**
	 * Returns the live list; changes made through it reach the lore only on the next
	 * updateItemStack call.
	 */
	public LinkedList<Power> getPowers(){
		return powers;
	}
	
	/**
	 * If several level lines exist, the last parseable one wins; powers are collected in lore
	 * order and each slot marker adds one slot.
	 */
	private void readEnhanceInfo(){
		if(item.hasItemMeta()){
			ItemMeta meta = item.getItemMeta();
			if(meta.hasLore()){
				List<String> lores = meta.getLore();
				for(String lore:lores){
					if(lore.startsWith(LEVEL_INDICATOR)){
						try{
							this.level = Integer.parseInt(lore.substring(LEVEL_INDICATOR.length()));
						}
						catch(Exception e){
							//Unrelated lore
						}
					}else if(lore.startsWith(POWER_INDICATOR)){
						Power power = PowerManager.getPower(lore.substring(POWER_INDICATOR.length()));
						if(power != null){
							powers.add(power);
						}
					}else if(lore.equals(SLOT_INDICATOR)){
						slots++;
					}
				}
			}
		}
		
		//Add default slots
		if(slots == 0 && powers.size() == 0){
			if(Config.isType(item, EnhancementType.ARMOR))
				slots = Loader.instance.getConfig().getInt("runestone.defaultArmorSlot");
			else if(Config.isType(item, EnhancementType.WEAPON))
				slots = Loader.instance.getConfig().getInt("runestone.defaultWeaponSlot");
			else if(Config.isType(item, EnhancementType.TOOL))
				slots = Loader.instance.getConfig().getInt("runestone.defaultToolSlot");
		}
		
	}
}
