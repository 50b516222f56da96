package us.alsavio.blacksmith.powers.armor;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.Timed;
import us.alsavio.blacksmith.powers.Power;

public class Feather extends Power implements Timed {

	public Feather() {
		super("Feather", EnhancementType.ARMOR);
		description.add("allow the user to jump higher");
	}

	/**
	 * 120 ticks (6 s) of Jump Boost I, replacing any current jump effect.
	 */
	@Override
	public void invoke(Player player) {
		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 20 * 6, 0), true);
	}

}
