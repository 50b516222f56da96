/*
 * Armor power that, when its holder is hit, pushes the attacker opposite to the direction the
 * attacker is facing.
 */
package us.alsavio.blacksmith.powers.armor;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.DamagedByEntity;
import us.alsavio.blacksmith.powers.Power;

public class Bounce extends Power implements DamagedByEntity {

	public Bounce() {
		super("Bounce", EnhancementType.ARMOR);
		description.add("When attacked, the enemy will");
		description.add("be knocked back slightly.");
	}

	@Override
	public void onDamageByEntity(EntityDamageByEntityEvent e) {
		Entity damager = e.getDamager();
		// getDirection is a unit vector from the damager's yaw and pitch, so multiplying it by -1
		// sets a speed of one block per tick backward; for a projectile, the damager is the
		// projectile itself.
		damager.setVelocity(damager.getLocation().getDirection().multiply(-1));
	}

}
