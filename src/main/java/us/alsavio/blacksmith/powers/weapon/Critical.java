/*
 * On about 10% of entity damage events, doubles the event's damage and plays a crit sound at the
 * target's position. No living-entity check is made, so any damaged entity qualifies. The name and
 * WEAPON category go to the Power base.
 */
package us.alsavio.blacksmith.powers.weapon;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.DamageEntity;
import us.alsavio.blacksmith.powers.Power;

public class Critical extends Power implements DamageEntity{

    private final static double CHANCE = 0.1;

    public Critical(){
        super("Critical", EnhancementType.WEAPON);
        description.add("your attack will sometimes do double damage");
    }

    public void onDamageEntity(EntityDamageByEntityEvent event){
        Entity victim = event.getEntity();
        Location location = victim.getLocation();

        if(Math.random() < CHANCE){
            location.getWorld().playSound(location, Sound.ENTITY_PLAYER_ATTACK_CRIT, 1f, 1f);
            // Doubles the damage already set on the event, so 6 becomes 12. Since only the event
            // is changed, later handlers see the doubled value.
            event.setDamage(event.getDamage() * 2);
        }

    }

}
