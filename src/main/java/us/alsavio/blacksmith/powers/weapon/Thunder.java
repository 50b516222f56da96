/*
 * On about 10% of entity damage events, calls a lightning strike down at the damaged entity's
 * location. Any entity type qualifies, since there is no living-entity check. The name and WEAPON
 * category go to the Power base.
 */
package us.alsavio.blacksmith.powers.weapon;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.DamageEntity;
import us.alsavio.blacksmith.powers.Power;

public class Thunder extends Power implements DamageEntity{

    private final static double CHANCE = 0.1;

    public Thunder(){
        super("Thunder", EnhancementType.WEAPON);
        description.add("your attack will sometimes summon");
        description.add("lighning to strike your enemy.");
    }

    public void onDamageEntity(EntityDamageByEntityEvent event){
        Entity victim = event.getEntity();
        Location location = victim.getLocation();

        if(Math.random() < CHANCE){
            // No separate sound call is made here. The strike itself deals the lightning's damage
            // at that spot.
            location.getWorld().strikeLightning(location);
        }
    }

}
