/*
 * Armor power that, on each invoke, stops the player burning by setting fire ticks to zero, and
 * only when they are above zero.
 */
package us.alsavio.blacksmith.powers.armor;

import org.bukkit.entity.Player;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.listeners.Timed;
import us.alsavio.blacksmith.powers.Power;

public class Extinguish extends Power implements Timed {

	public Extinguish() {
		super("Extinguish", EnhancementType.ARMOR);
		description.add("helps you put out fire.");
	}

	@Override
	public void invoke(Player player) {
		if (player.getFireTicks() > 0) player.setFireTicks(0);
	}

}
