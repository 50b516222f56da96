/*
 * On about 10% of entity damage events, takes one food point from a damaged player and plays a
 * tilling sound. Targets that are not players are skipped, since the effect works through the
 * player food level. The name and WEAPON category go to the Power base.
 */
package us.alsavio.blacksmith.powers.weapon;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.DamageEntity;
import us.alsavio.blacksmith.powers.Power;

public class Hunger extends Power implements DamageEntity{

    private final static double CHANCE = 0.1;

    public Hunger(){
        super("Hunger", EnhancementType.WEAPON);
        description.add("your attack sometimes lower");
        description.add("your enemy's food level.");
    }

    public void onDamageEntity(EntityDamageByEntityEvent event){

        // Mobs fail this check, so the effect applies only when the damaged entity is a player.
        if(event.getEntity() instanceof Player){
            Player victim = (Player) event.getEntity();
            Location location = victim.getLocation();

            if(Math.random() < CHANCE){
                location.getWorld().playSound(location, Sound.ITEM_HOE_TILL, 1f, 1f);
                // Subtracts one food point and floors the result at 0. A player already at 0 stays
                // at 0 instead of going negative.
                victim.setFoodLevel(Math.max(0, victim.getFoodLevel() - 1));
            }
        }

    }

}
