/*
 * On about 10% of entity damage events, launches twelve small fireballs from the attacker in an
 * evenly spaced horizontal ring, tilted slightly upward. A firework sound plays at the attacker's
 * position. The attacker must be living, so a hit made by an arrow or other projectile, whose
 * damager is not a LivingEntity, triggers nothing. The name and WEAPON category go to the Power
 * base.
 */
package us.alsavio.blacksmith.powers.weapon;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.SmallFireball;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.DamageEntity;
import us.alsavio.blacksmith.powers.Power;

public class Flame extends Power implements DamageEntity{

    private final static double CHANCE = 0.1;

    public Flame(){
        super("Flame", EnhancementType.WEAPON);
        description.add("your attacks will sometimes");
        description.add("release a circle of flame.");
    }

    public void onDamageEntity(EntityDamageByEntityEvent event){

        if(event.getDamager() instanceof LivingEntity) {

            if (Math.random() < CHANCE) {
                LivingEntity damager = (LivingEntity) event.getDamager();
                Location location = damager.getLocation();
                location.getWorld().playSound(location, Sound.ENTITY_FIREWORK_SHOOT, 1f, 1f);

                // The y component stays at 0.2 for every fireball, giving each one the same upward
                // tilt. Only x and z change inside the loop.
                Vector v = new Vector(0, 0.2, 0);

                double yaw = 0;

                // Twelve steps of 30 degrees cover 0 through 330, a full circle with no repeated
                // direction.
                for (int i = 0; i < 12; i++) {
                    // Puts the horizontal speed on a circle of radius 0.2. At yaw 90, z is 0.2 and
                    // x is about 0, so that fireball flies along +z.
                    v.setZ(Math.sin(Math.toRadians(yaw)) * 0.2);
                    v.setX(Math.cos(Math.toRadians(yaw)) * 0.2);

                    damager.launchProjectile(SmallFireball.class, v);

                    yaw += 30;
                }

            }

        }

    }

}
