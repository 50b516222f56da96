/*
 * Gives the player whose item is taking damage a short mining speed boost on a random 5% of item
 * damage events, with a sound at the player's position. The inherited Power base gets the name and
 * TOOL category, and the constructor adds the description line.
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

public class Drill extends Power implements ItemDamage{

    private final static double CHANCE = 0.05;

    public Drill(){
        super("Drill", EnhancementType.TOOL);
        description.add("sometimes allow the user to dig faster.");
    }

    @Override
    public void onItemDamage(PlayerItemDamageEvent event){
        // Math.random() returns a value in [0, 1), so a value below 0.05 passes about once in
        // twenty events.
        if(Math.random() < CHANCE) {
            Player player = event.getPlayer();
            Location location = player.getLocation();
            location.getWorld().playSound(location, Sound.ENTITY_EXPERIENCE_ORB_TOUCH, 1f, 0.5f);
            // Lasts 140 ticks, which is 7 seconds at 20 ticks per second. Amplifier 0 is level I,
            // and the true flag forces this effect over one already active.
            player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 140, 0), true);
        }
    }

}
