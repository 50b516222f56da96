/*
 * Declares a single callback that takes any EntityDamageEvent, not only damage caused by an
 * entity.
 */
package us.alsavio.blacksmith.listeners;

import org.bukkit.event.entity.EntityDamageEvent;

public interface Damaged {
	public void onDamaged(EntityDamageEvent e);
}
