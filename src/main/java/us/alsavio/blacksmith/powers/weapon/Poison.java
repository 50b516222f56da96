/*
 * On about 10% of entity damage events, poisons a living target for three seconds and plays a crit
 * sound at its position. Non-living targets are skipped because they cannot hold potion effects.
 * The name and WEAPON category go to the Power base.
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

public class Poison extends Power implements DamageEntity{

    private final static double CHANCE = 0.1;

    public Poison(){
        super("Poison", EnhancementType.WEAPON);
        description.add("your attacks sometimes");
        description.add("poison your enemy.");
    }

    public void onDamageEntity(EntityDamageByEntityEvent event){

        if(event.getEntity() instanceof LivingEntity){
            LivingEntity victim = (LivingEntity) event.getEntity();
            Location location = victim.getLocation();

            // A value below 0.1 passes about one hit in ten.
            if(Math.random() < CHANCE){
                location.getWorld().playSound(location, Sound.ENTITY_PLAYER_ATTACK_CRIT, 1f, 1f);
                // Lasts 60 ticks, or 3 seconds. Amplifier 0 is level I, and the true flag forces
                // it over any poison already active.
                victim.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 60, 0), true);
            }
        }

    }

}
