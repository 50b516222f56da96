/*
 * Builds a six-row "Powers" menu whose three buttons each open a list of power info buttons for
 * one enhancement type. The three list menus are static and built at class load from
 * PowerManager.getPowers, so PowerManager.init must have run before this class is first used;
 * otherwise getPowers returns null and the loop in getPowerMenu throws. The list menus are built
 * once, so powers registered later never show up in them.
 */
package us.alsavio.blacksmith.menu;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.powers.Power;
import us.alsavio.blacksmith.powers.PowerManager;
import us.alsavio.toolbox.ui.Button;
import us.alsavio.toolbox.ui.ListButtonMenu;
import us.alsavio.toolbox.ui.StaticButtonMenu;

public class DescriptionMenu extends StaticButtonMenu {
	/**
	 * Created before the three list menus are assigned, which works because the buttons read
	 * armorMenu, toolMenu and weaponMenu only when clicked, not when built.
	 */
	public static DescriptionMenu	instance	= new DescriptionMenu();

	public static ListButtonMenu	armorMenu	= getPowerMenu(EnhancementType.ARMOR), toolMenu = getPowerMenu(EnhancementType.TOOL), weaponMenu = getPowerMenu(EnhancementType.WEAPON);

	public DescriptionMenu() {
		super("Powers", 6);
		Button armorBtn = new Button(Material.IRON_CHESTPLATE, "Armor powers", new String[] { "List armor powers." }, 1) {
			@Override
			public void onClick(InventoryClickEvent event) {
				armorMenu.show(event.getWhoClicked());
			}
		}, weaponBtn = new Button(Material.IRON_SWORD, "Weapon powers", new String[] { "List weapon powers." }, 1) {
			@Override
			public void onClick(InventoryClickEvent event) {
				weaponMenu.show(event.getWhoClicked());
			}
		}, toolBtn = new Button(Material.IRON_PICKAXE, "Tool powers", new String[] { "List tool powers." }, 1) {
			@Override
			public void onClick(InventoryClickEvent event) {
				toolMenu.show(event.getWhoClicked());
			}
		};
		// Slots 11, 13 and 15 put weapons on the left, armor in the middle and tools on the right
		// of the same row.
		setButton(13, armorBtn);
		setButton(11, weaponBtn);
		setButton(15, toolBtn);
		update();
	}

	private static ListButtonMenu getPowerMenu(EnhancementType type) {
		ArrayList<Power> powers = PowerManager.getPowers(type);
		// The title is the lower-cased enum name, for example "armor" for EnhancementType.ARMOR.
		ListButtonMenu menu = new ListButtonMenu(type.name().toLowerCase(), 6);
		for (Power power:powers)
			menu.addButton(new PowerInfoButton(power));
		menu.update();
		return menu;
	}
}
