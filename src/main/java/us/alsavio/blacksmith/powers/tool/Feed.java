/*
 * On about 10% of item damage events, restores one food point to the player whose item is taking
 * damage and plays an eating sound. It is the same effect as the 20% variant, just rolled half as
 * often. The name and TOOL category go to the Power base.
 */
package us.alsavio.blacksmith.powers.tool;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemDamageEvent;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.ItemDamage;
import us.alsavio.blacksmith.powers.Power;

public class Feed extends Power implements ItemDamage{

    private final static double CHANCE = 0.1;

    public Feed(){
        super("Feed", EnhancementType.TOOL);
        description.add("sometimes raise the user's food level.");
    }

    @Override
    public void onItemDamage(PlayerItemDamageEvent event){
        if(Math.random() < CHANCE) {
            Player player = event.getPlayer();
            Location location = player.getLocation();
            location.getWorld().playSound(location, Sound.ENTITY_GENERIC_EAT, 1f, 0.5f);
            // Adds one food point and clamps at 20, so a full food bar is left unchanged rather
            // than overfilled.
            player.setFoodLevel(Math.min(20, player.getFoodLevel() + 1));
        }
    }

}
