/*
 * On about 10% of entity damage events, makes a living target float for eight seconds and plays a
 * teleport sound at its position. The name, WEAPON category and two description lines go to the
 * Power base.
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

public class Levitate extends Power implements DamageEntity{

    private final static double CHANCE = 0.1;

    public Levitate(){
        super("Levitate", EnhancementType.WEAPON);
        description.add("your attack sometimes make");
        description.add("your enemy float in air.");
    }

    public void onDamageEntity(EntityDamageByEntityEvent event){

        if(event.getEntity() instanceof LivingEntity){
            LivingEntity victim = (LivingEntity) event.getEntity();
            Location location = victim.getLocation();

            // The 0.1 threshold against [0, 1) passes about one hit in ten.
            if(Math.random() < CHANCE){
                location.getWorld().playSound(location, Sound.ENTITY_ENDERMEN_TELEPORT, 1f, 1f);
                victim.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 160, 0), true);
            }
        }

    }

}
