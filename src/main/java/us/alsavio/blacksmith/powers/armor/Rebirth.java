/*
 * Armor power that, each time a living entity is hit, has a 2.5% chance to play the level-up sound
 * and set the entity's health to its maximum.
 */
package us.alsavio.blacksmith.powers.armor;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.DamagedByEntity;
import us.alsavio.blacksmith.powers.Power;

public class Rebirth extends Power implements DamagedByEntity {
	/**
	 * 0.025 against Math.random in [0, 1) succeeds on about one hit in forty.
	 */
	private static final double CHANCE = 0.025;

	public Rebirth() {
		super("Rebirth", EnhancementType.ARMOR);
		description.add("when attacked, there is a");
		description.add("very low chance that the user");
		description.add("will be healed to full health.");
	}

	@Override
	public void onDamageByEntity(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof LivingEntity) {
			LivingEntity victim = (LivingEntity) e.getEntity();
			Location location = victim.getLocation();
			if (Math.random() < CHANCE) {
				location.getWorld().playSound(location, Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
				// Health is set to the value of getMaxHealth at this moment, whatever damage the
				// current event carries.
				victim.setHealth(victim.getMaxHealth());
			}
		}
	}
}
