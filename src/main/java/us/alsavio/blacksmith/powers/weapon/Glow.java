/*
 * On about 30% of entity damage events, outlines a living target with a glowing effect for ten
 * seconds and plays a crit sound. This is the highest trigger chance among the chance-based weapon
 * powers here. The name and WEAPON category go to the Power base.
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

public class Glow extends Power implements DamageEntity{

    private final static double CHANCE = 0.3;

    public Glow(){
        super("Glow", EnhancementType.WEAPON);
        description.add("your attack sometimes mark your");
        description.add("enemy with a glowing outline.");
    }

    public void onDamageEntity(EntityDamageByEntityEvent event){

        if(event.getEntity() instanceof LivingEntity){
            LivingEntity victim = (LivingEntity) event.getEntity();
            Location location = victim.getLocation();

            // A value below 0.3 passes roughly three hits in ten.
            if(Math.random() < CHANCE){
                location.getWorld().playSound(location, Sound.ENTITY_PLAYER_ATTACK_CRIT, 1f, 1f);
                // Lasts 200 ticks, or 10 seconds. The true flag forces it over an existing glow,
                // resetting its duration.
                victim.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 200, 0), true);
            }
        }

    }

}
