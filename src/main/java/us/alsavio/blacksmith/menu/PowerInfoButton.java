/*
 * Shows one power as a runestone item labelled with the power's name and description lines, and
 * ignores clicks on it.
 */
package us.alsavio.blacksmith.menu;

import org.bukkit.event.inventory.InventoryClickEvent;

import us.alsavio.blacksmith.items.Runestone;
import us.alsavio.blacksmith.powers.Power;
import us.alsavio.toolbox.ui.Button;

public class PowerInfoButton extends Button {

	public PowerInfoButton(Power power) {
		super(Runestone.customItem.createItemStack(power.name, power.description));
	}

	@Override
	public void onClick(InventoryClickEvent event) {
	}
}
