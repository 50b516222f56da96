package us.alsavio.blacksmith.powers.armor;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.Timed;
import us.alsavio.blacksmith.powers.Power;

public class Gill extends Power implements Timed {
	public Gill() {
		super("Gill", EnhancementType.ARMOR);
		description.add("allows the user to breath under water.");
	}

	/**
	 * Six seconds of water breathing, replaced on each invoke.
	 */
	@Override
	public void invoke(Player player) {
		player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 20 * 6, 0), true);
	}

}
