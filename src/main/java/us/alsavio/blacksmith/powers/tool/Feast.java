/*
 * On about 20% of item damage events, adds one food point to the player whose item is being
 * damaged and plays an eating sound at their position. Name, TOOL category and description are
 * registered through the Power base.
 */
package us.alsavio.blacksmith.powers.tool;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemDamageEvent;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.ItemDamage;
import us.alsavio.blacksmith.powers.Power;

public class Feast extends Power implements ItemDamage{

    private final static double CHANCE = 0.2;

    public Feast(){
        super("Feast", EnhancementType.TOOL);
        description.add("often raise the user's food level.");
    }

    @Override
    public void onItemDamage(PlayerItemDamageEvent event){
        // A value below 0.2 from the [0, 1) range passes about one event in five.
        if(Math.random() < CHANCE) {
            Player player = event.getPlayer();
            Location location = player.getLocation();
            location.getWorld().playSound(location, Sound.ENTITY_GENERIC_EAT, 1f, 0.5f);
            // The result is capped at 20, the full food bar: 19 becomes 20, and 20 stays 20.
            player.setFoodLevel(Math.min(20, player.getFoodLevel() + 1));
        }
    }

}
