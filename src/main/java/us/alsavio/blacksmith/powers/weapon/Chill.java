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

public class Chill extends Power implements DamageEntity{

    private final static double CHANCE = 0.2;

    public Chill(){
        super("Chill", EnhancementType.WEAPON);
        description.add("has a chance to slow your");
        description.add("enemy when you attack.");
    }

    public void onDamageEntity(EntityDamageByEntityEvent event){

        if(event.getEntity() instanceof LivingEntity){
            LivingEntity victim = (LivingEntity) event.getEntity();
            Location location = victim.getLocation();

            // A value below 0.2 passes about one hit in five.
            if(Math.random() < CHANCE){
                location.getWorld().playSound(location, Sound.BLOCK_GLASS_BREAK, 1f, 1f);
                // Lasts 40 ticks, or 2 seconds. Amplifier 0 is level I, and the true flag forces
                // it over an existing slowness.
                victim.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 40, 0), true);
            }
        }

    }

}
