/*
 * Armor power that, on each invoke, gives the player six seconds of Jump and Speed, both at level
 * I (amplifier 0).
 */
package us.alsavio.blacksmith.powers.armor;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.Timed;
import us.alsavio.blacksmith.powers.Power;

public class Acrobat extends Power implements Timed {

	public Acrobat() {
		super("Acrobat", EnhancementType.ARMOR);
		description.add("makes the user jump higher");
		description.add("and run faster.");
	}

	@Override
	public void invoke(Player player) {
		// 20 * 6 is 120 ticks, six seconds at 20 ticks per second; the true flag forces the new
		// effect to replace any current effect of the same type.
		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 20 * 6, 0), true);
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20 * 6, 0), true);
	}
}
