/*
 * Heals the attacker on every entity damage event by 10% of the event's final damage, with no
 * random roll and no sound. The heal is capped at the attacker's maximum health. The name and
 * WEAPON category go to the Power base.
 */
package us.alsavio.blacksmith.powers.weapon;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.DamageEntity;
import us.alsavio.blacksmith.powers.Power;

public class Leech extends Power implements DamageEntity{

    public Leech(){
        super("Leech", EnhancementType.WEAPON);
        description.add("your attacks will steal some");
        description.add("health from your enemy.");
    }

    public void onDamageEntity(EntityDamageByEntityEvent event){

        // Hits whose damager is a projectile or other non-living entity fail this check and heal
        // no one.
        if(event.getDamager() instanceof LivingEntity){
            LivingEntity damager = (LivingEntity) event.getDamager();

            double damage = event.getFinalDamage();
            // Takes 10% of the damage after all modifiers: 8 final damage gives 0.8 health back.
            double heal = damage * 0.1;
            damager.setHealth(Math.min(damager.getMaxHealth(), damager.getHealth() + heal));
        }

    }

}
