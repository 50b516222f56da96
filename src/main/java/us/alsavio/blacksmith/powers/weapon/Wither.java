/*
 * On about 10% of entity damage events, applies the wither effect to a living target for three
 * seconds and plays a crit sound at its position. Non-living targets are skipped. The name and
 * WEAPON category go to the Power base.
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

public class Wither extends Power implements DamageEntity{

    private final static double CHANCE = 0.1;

    public Wither(){
        super("Wither", EnhancementType.WEAPON);
        description.add("your attacks will sometimes");
        description.add("make your enemy wither.");
    }

    public void onDamageEntity(EntityDamageByEntityEvent event){

        if(event.getEntity() instanceof LivingEntity){
            LivingEntity victim = (LivingEntity) event.getEntity();
            Location location = victim.getLocation();

            // The 0.1 threshold against [0, 1) passes about one hit in ten.
            if(Math.random() < CHANCE){
                location.getWorld().playSound(location, Sound.ENTITY_PLAYER_ATTACK_CRIT, 1f, 1f);
                victim.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 60, 0), true);
            }
        }

    }

}
