/*
 * On about 10% of the item damage events it receives, gives the player whose item is being damaged
 * a stronger, longer mining speed boost than the 5% variant. It also plays a sound at the player's
 * position. The name, TOOL category and description line go to the Power base.
 */
package us.alsavio.blacksmith.powers.tool;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.ItemDamage;
import us.alsavio.blacksmith.powers.Power;

public class Excavator extends Power implements ItemDamage{

    private final static double CHANCE = 0.1;

    public Excavator(){
        super("Excavator", EnhancementType.TOOL);
        description.add("often allow the user to dig faster.");
    }

    @Override
    public void onItemDamage(PlayerItemDamageEvent event){
        // Values from Math.random() fall in [0, 1), so a value below 0.1 passes about one time in
        // ten.
        if(Math.random() < CHANCE) {
            Player player = event.getPlayer();
            Location location = player.getLocation();
            location.getWorld().playSound(location, Sound.ENTITY_EXPERIENCE_ORB_TOUCH, 1f, 0.5f);
            // Lasts 200 ticks, or 10 seconds. Amplifier 1 means level II, and the true flag forces
            // it over any active mining boost.
            player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 200, 1), true);
        }
    }

}
