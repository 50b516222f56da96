/*
 * Armor power for when a living entity is hit. With a 10% chance it plays a bat sound at the
 * entity, gives it Invisibility II for three seconds and gives it Speed II for six. Amplifier 1
 * means level II. Damaged entities that are not living are ignored before any random roll.
 */
package us.alsavio.blacksmith.powers.armor;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.DamagedByEntity;
import us.alsavio.blacksmith.powers.Power;

public class Flee extends Power implements DamagedByEntity {
	/**
	 * Compared against Math.random, which is in [0, 1), so 0.1 passes on about one hit in ten.
	 */
	private static final double CHANCE = 0.1;

	public Flee() {
		super("Flee", EnhancementType.ARMOR);
		description.add("when attacked, there is a chance");
		description.add("the user will become invisible ");
		description.add("and gain a brust of speed");
	}

	@Override
	public void onDamageByEntity(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof LivingEntity) if (Math.random() < CHANCE) {
			LivingEntity victim = (LivingEntity) e.getEntity();
			Location location = victim.getLocation();
			location.getWorld().playSound(location, Sound.ENTITY_BAT_HURT, 1, 1);
			// 20 * 3 is 60 ticks, so the invisibility lasts half as long as the 120-tick speed
			// boost below.
			victim.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20 * 3, 1), true);
			victim.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20 * 6, 1), true);
		}
	}
}
