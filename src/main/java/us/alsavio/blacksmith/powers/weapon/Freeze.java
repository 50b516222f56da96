/*
 * On about 10% of entity damage events, applies a strong level III slowness to a living target for
 * two seconds and plays a glass-breaking sound. It shares its sound and duration with the level I,
 * 20% variant. The name and WEAPON category are registered through the Power base.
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

public class Freeze extends Power implements DamageEntity{

    private final static double CHANCE = 0.1;

    public Freeze(){
        super("Freeze", EnhancementType.WEAPON);
        description.add("often slow your enemy when attacking.");
    }

    public void onDamageEntity(EntityDamageByEntityEvent event){

        if(event.getEntity() instanceof LivingEntity){
            LivingEntity victim = (LivingEntity) event.getEntity();
            Location location = victim.getLocation();

            // The 0.1 threshold passes about one hit in ten.
            if(Math.random() < CHANCE){
                location.getWorld().playSound(location, Sound.BLOCK_GLASS_BREAK, 1f, 1f);
                // Amplifier 2 gives level III slowness for 40 ticks, or 2 seconds. The true flag
                // forces it over a weaker slowness already active.
                victim.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 40, 2), true);
            }
        }

    }

}
