/*
 * Declares a single callback that receives an EntityDamageByEntityEvent for an implementer to
 * handle.
 */
package us.alsavio.blacksmith.listeners;

import org.bukkit.event.entity.EntityDamageByEntityEvent;

public interface DamageEntity {
	public void onDamageEntity(EntityDamageByEntityEvent e);
}
