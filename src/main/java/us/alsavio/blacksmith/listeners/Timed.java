/*
 * Callback given a Player, which the armor powers Acrobat, Extinguish, Feather, Gill and Wind
 * implement to apply short effects.
 */
package us.alsavio.blacksmith.listeners;

import org.bukkit.entity.Player;

public interface Timed {
	public void invoke(Player player);
}
