/*
 * On about 20% of entity damage events, removes one food point from a damaged player and plays a
 * tilling sound. It has the same effect as the 10% variant, rolled twice as often. The name and
 * WEAPON category go to the Power base.
 */
package us.alsavio.blacksmith.powers.weapon;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.DamageEntity;
import us.alsavio.blacksmith.powers.Power;

public class Starve extends Power implements DamageEntity{

    private final static double CHANCE = 0.2;

    public Starve(){
        super("Starve", EnhancementType.WEAPON);
        description.add("your attacks often lower");
        description.add("your enemy's food level.");
    }

    public void onDamageEntity(EntityDamageByEntityEvent event){

        // Only players have a food level to lower, so mobs and other entities are skipped.
        if(event.getEntity() instanceof Player){
            Player victim = (Player) event.getEntity();
            Location location = victim.getLocation();

            if(Math.random() < CHANCE){
                location.getWorld().playSound(location, Sound.ITEM_HOE_TILL, 1f, 1f);
                // Lowers food by one and floors it at 0. For example, 1 becomes 0, and 0 stays 0.
                victim.setFoodLevel(Math.max(0, victim.getFoodLevel() - 1));
            }
        }

    }

}
