/*
 * Declares a single callback for PlayerItemDamageEvent, the Bukkit event raised when a player's
 * item loses durability.
 */
package us.alsavio.blacksmith.listeners;

import org.bukkit.event.player.PlayerItemDamageEvent;

public interface ItemDamage {
	public void onItemDamage(PlayerItemDamageEvent e);
}
