/*
 * On about 5% of the item damage events it handles, drops a gold nugget into the world at the
 * player's location and plays a chime there. Name, TOOL category and description are passed to the
 * Power base.
 */
package us.alsavio.blacksmith.powers.tool;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.inventory.ItemStack;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.ItemDamage;
import us.alsavio.blacksmith.powers.Power;

public class Glitter extends Power implements ItemDamage{

    private final static double CHANCE = 0.05;

    public Glitter(){
        super("Glitter", EnhancementType.TOOL);
        description.add("sometimes give the user a gold nuggest.");
    }

    @Override
    public void onItemDamage(PlayerItemDamageEvent event){
        // A value from Math.random() lands below 0.05 about once in twenty calls.
        if(Math.random() < CHANCE) {
            Location location = event.getPlayer().getLocation();
            // The nugget appears as a dropped item at the player's location rather than going into
            // the inventory, so a full inventory does not block it.
            location.getWorld().dropItemNaturally(location, new ItemStack(Material.GOLD_NUGGET));
            location.getWorld().playSound(location, Sound.ENTITY_EXPERIENCE_ORB_TOUCH, 1f, 1f);
        }
    }

}
