/*
 * On about 10% of item damage events, restores half a health point to the player whose item is
 * being damaged and plays a sound at their position. The name, TOOL category and description go to
 * the Power base.
 */
package us.alsavio.blacksmith.powers.tool;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemDamageEvent;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.ItemDamage;
import us.alsavio.blacksmith.powers.Power;

public class Heal extends Power implements ItemDamage {

    private final static double CHANCE = 0.1;

    public Heal(){
        super("Heal", EnhancementType.TOOL);
        description.add("sometimes heal the user.");
    }

    @Override
    public void onItemDamage(PlayerItemDamageEvent event){
        if(Math.random() < CHANCE) {
            Player player = event.getPlayer();
            Location location = player.getLocation();
            location.getWorld().playSound(location, Sound.ENTITY_EXPERIENCE_ORB_TOUCH, 1.0f, 0.5f);
            // Adds 0.5 health, capped at the player's maximum health. For example, 19.8 out of 20
            // becomes 20, not 20.3.
            player.setHealth(Math.min(player.getMaxHealth(), player.getHealth() + 0.5));
        }
    }

}
