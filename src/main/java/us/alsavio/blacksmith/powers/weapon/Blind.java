/*
 * On about 10% of entity damage events, blinds the damaged entity for three seconds and plays a
 * crit sound at its position. Only living targets qualify, because only they can carry potion
 * effects. The name, WEAPON category and two description lines are stored through the Power base.
 */
package us.alsavio.blacksmith.powers.weapon;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.DamageEntity;
import us.alsavio.blacksmith.powers.Power;

public class Blind extends Power implements DamageEntity{

    private final static double CHANCE = 0.1;

    public Blind(){
        super("Blind", EnhancementType.WEAPON);
        description.add("has a chance to blind your");
        description.add("enemy when you attack.");
    }

    public void onDamageEntity(EntityDamageByEntityEvent event){

        // Non-living targets, such as item frames, fail this check and are left untouched.
        if(event.getEntity() instanceof LivingEntity){
            LivingEntity victim = (LivingEntity) event.getEntity();
            Location location = victim.getLocation();

            // The 0.1 threshold against the [0, 1) range passes about one hit in ten.
            if(Math.random() < CHANCE){
                location.getWorld().playSound(location, Sound.ENTITY_PLAYER_ATTACK_CRIT, 1f, 1f);
                // Lasts 60 ticks, or 3 seconds at level I. The true flag forces it over any
                // blindness already active.
                victim.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 0), true);
            }
        }

    }

}
