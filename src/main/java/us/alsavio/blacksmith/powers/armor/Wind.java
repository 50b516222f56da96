package us.alsavio.blacksmith.powers.armor;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.Timed;
import us.alsavio.blacksmith.powers.Power;

public class Wind extends Power implements Timed {

	public Wind() {
		super("Wind", EnhancementType.ARMOR);
		description.add("allows the user to run faster.");
	}

	@Override
	public void invoke(Player player) {
		// The true flag forces this Speed effect to replace any current Speed effect, including a
		// stronger one.
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 120, 0), true);
	}

}
