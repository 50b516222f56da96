/*
 * Callback taking an EntityDamageByEntityEvent, which Bounce, Flee, Nova and Rebirth implement to
 * act on the damaged entity or its damager.
 */
package us.alsavio.blacksmith.listeners;

import org.bukkit.event.entity.EntityDamageByEntityEvent;

public interface DamagedByEntity {
	public void onDamageByEntity(EntityDamageByEntityEvent e);
}
