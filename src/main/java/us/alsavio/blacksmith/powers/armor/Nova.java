/*
 * Armor power for when a living entity is hit. With a 10% chance it plays an arrow-shoot sound and
 * launches twelve bouncing arrows outward from that entity in a horizontal ring.
 */
package us.alsavio.blacksmith.powers.armor;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.Loader;
import us.alsavio.blacksmith.StringMeta;
import us.alsavio.blacksmith.listeners.DamagedByEntity;
import us.alsavio.blacksmith.powers.Power;

public class Nova extends Power implements DamagedByEntity {
	private static final double CHANCE = 0.1;

	public Nova() {
		super("Nova", EnhancementType.ARMOR);
		description.add("when attacked, there is a chance");
		description.add("the user will release a nova of arrows ");
	}

	@Override
	public void onDamageByEntity(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof LivingEntity) if (Math.random() < CHANCE) {
			LivingEntity victim = (LivingEntity) e.getEntity();
			Location location = victim.getLocation();
			location.getWorld().playSound(location, Sound.ENTITY_ARROW_SHOOT, 1, 1);
			// Y stays at 0.25 for every arrow, giving each a slight upward tilt, while only X and
			// Z change inside the loop.
			Vector v = new Vector(0, 0.25, 0);
			double yaw = 0;
			// Twelve steps of 30 degrees cover the full circle: yaw 0 gives (1, 0.25, 0), and yaw
			// 90 gives about (0, 0.25, 1).
			for (int i = 0; i < 12; i++) {
				v.setZ(Math.sin(Math.toRadians(yaw)));
				v.setX(Math.cos(Math.toRadians(yaw)));
				Arrow arrow = victim.launchProjectile(Arrow.class, v);
				// Each arrow is tagged with the metadata key "pickup", holding a StringMeta of
				// "false" owned by Loader.instance.
				arrow.setMetadata("pickup", new StringMeta("false", Loader.instance));
				arrow.setBounce(true);
				yaw += 30;
			}
		}
	}
}
