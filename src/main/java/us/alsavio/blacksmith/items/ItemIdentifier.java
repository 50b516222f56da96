/*
 * Parses an item spec of the form "id", "id:damage" or "id:damage:extra" and matches stacks
 * against it by numeric type id, optional durability and the unbreakable flag.
 */
package us.alsavio.blacksmith.items;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemIdentifier{
	int id;
	/**
	 * Null means any durability matches.
	 */
	Short damageValue;
	boolean unbreakable = false;
	
	/**
	 * "276:5" gives id 276 and damage 5; any third part, whatever it says, sets unbreakable; a
	 * non-numeric id or damage throws NumberFormatException.
	 */
	public ItemIdentifier(String text){
		String[] part = text.split(":");
		if(part.length >= 2){
			id = Integer.parseInt(part[0]);
			damageValue = Short.parseShort(part[1]);
			
			if(part.length > 2){
				unbreakable = true;
			}
		}else{
			id = Integer.parseInt(text);
		}
	}
	
	public boolean isSimilar(ItemStack item){
		if(item == null){
			return false;
		}else if(id != item.getTypeId()){
			return false;
		}else if(damageValue != null && damageValue != item.getDurability()){
			return false;
		}
		
		// The unbreakable check runs both ways: a spec with the flag needs meta marked
		// unbreakable, and a spec without it rejects unbreakable items.
		if(unbreakable){
			if(item.hasItemMeta()){
				ItemMeta meta = item.getItemMeta();
				if(!meta.spigot().isUnbreakable()){
					return false;
				}
			}else{
				return false;
			}
		}else{
			if(item.hasItemMeta() && item.getItemMeta().spigot().isUnbreakable()){
				return false;
			}
		}
		
		return true;
	}
	
	@Override
	public String toString(){
		// Writes "unbreakable" as the third part, so the output parses back to an equal
		// identifier.
		StringBuilder str = new StringBuilder(id + "");
		if(damageValue != null){
			str.append(":" + damageValue);
		}
		if(unbreakable){
			str.append(":unbreakable");
		}
		return str.toString();
	}

	@Override
	public boolean equals(Object obj){
		if(obj instanceof ItemIdentifier){
			ItemIdentifier other = (ItemIdentifier) obj;
			if(other.id != id) return false;
			
			if(other.damageValue == null){
				if(damageValue != null) return false;
			}else{
				if(!other.damageValue.equals(damageValue)) return false;
			}
			if(other.unbreakable != unbreakable) return false;
			
			return true;
		}else{
			return false;
		}
	}

	@Override
	public int hashCode(){
		// Hashes on id alone, which is consistent with equals because equal identifiers share an
		// id.
		return id;
	}
}
