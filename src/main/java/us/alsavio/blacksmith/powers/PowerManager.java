/*
 * A static registry that holds every power twice: by name, and in one list per enhancement type.
 * init must run before any lookup, because it creates the three type lists before registering each
 * power, and registerPower needs the list for the power's type. getPower, getPowers and
 * getRandomPower only read these maps. getRandomPower picks uniformly from one type's list.
 */
package us.alsavio.blacksmith.powers;

import java.util.ArrayList;
import java.util.HashMap;

import us.alsavio.blacksmith.EnhancementType;
import us.alsavio.blacksmith.powers.armor.Acrobat;
import us.alsavio.blacksmith.powers.armor.Bounce;
import us.alsavio.blacksmith.powers.armor.Extinguish;
import us.alsavio.blacksmith.powers.armor.Feather;
import us.alsavio.blacksmith.powers.armor.Flee;
import us.alsavio.blacksmith.powers.armor.Gill;
import us.alsavio.blacksmith.powers.armor.Nova;
import us.alsavio.blacksmith.powers.armor.Rebirth;
import us.alsavio.blacksmith.powers.armor.Wind;
import us.alsavio.blacksmith.powers.tool.Drill;
import us.alsavio.blacksmith.powers.tool.Excavator;
import us.alsavio.blacksmith.powers.tool.Feast;
import us.alsavio.blacksmith.powers.tool.Feed;
import us.alsavio.blacksmith.powers.tool.Glitter;
import us.alsavio.blacksmith.powers.tool.Heal;
import us.alsavio.blacksmith.powers.weapon.Blind;
import us.alsavio.blacksmith.powers.weapon.Chill;
import us.alsavio.blacksmith.powers.weapon.Critical;
import us.alsavio.blacksmith.powers.weapon.Flame;
import us.alsavio.blacksmith.powers.weapon.Freeze;
import us.alsavio.blacksmith.powers.weapon.Glow;
import us.alsavio.blacksmith.powers.weapon.Hunger;
import us.alsavio.blacksmith.powers.weapon.Leech;
import us.alsavio.blacksmith.powers.weapon.Levitate;
import us.alsavio.blacksmith.powers.weapon.Poison;
import us.alsavio.blacksmith.powers.weapon.Starve;
import us.alsavio.blacksmith.powers.weapon.Thunder;
import us.alsavio.blacksmith.powers.weapon.Weak;
import us.alsavio.blacksmith.powers.weapon.Wither;

public class PowerManager {
	/**
	 * Keyed by Power.name, so a second power with the same name replaces the first here, while
	 * both stay in their type list.
	 */
	private static HashMap<String, Power> powers = new HashMap<>();
	private static HashMap<EnhancementType, ArrayList<Power>> powerTypes = new HashMap<>();

	public static void init() {
		// These lists must exist before the registerPower calls below, since registerPower adds to
		// powerTypes.get(type) and would throw on a missing entry.
		powerTypes.put(EnhancementType.ARMOR, new ArrayList<>());
		powerTypes.put(EnhancementType.WEAPON, new ArrayList<>());
		powerTypes.put(EnhancementType.TOOL, new ArrayList<>());
		// ARMOR
		registerPower(new Bounce());
		registerPower(new Flee());
		registerPower(new Feather());
		registerPower(new Wind());
		registerPower(new Acrobat());
		registerPower(new Rebirth());
		registerPower(new Gill());
		registerPower(new Extinguish());
		registerPower(new Nova());
		// TOOL
		registerPower(new Glitter());
		registerPower(new Heal());
		registerPower(new Feed());
		registerPower(new Feast());
		registerPower(new Drill());
		registerPower(new Excavator());
		// WEAPON
		registerPower(new Leech());
		registerPower(new Levitate());
		registerPower(new Thunder());
		registerPower(new Chill());
		registerPower(new Freeze());
		registerPower(new Hunger());
		registerPower(new Starve());
		registerPower(new Poison());
		registerPower(new Blind());
		registerPower(new Critical());
		registerPower(new Weak());
		registerPower(new Wither());
		registerPower(new Glow());
		registerPower(new Flame());
	}

	public static Power getPower(String name) {
		return powers.get(name);
	}

	public static ArrayList<Power> getPowers(EnhancementType type) {
		// Returns the registry's own list, not a copy, so callers that change it change the
		// registry; it is null before init.
		return powerTypes.get(type);
	}

	public static Power getRandomPower(EnhancementType type) {
		ArrayList<Power> typePowers = getPowers(type);
		// Math.random is in [0, 1), so the index falls in 0..size-1; for example, with the 14
		// weapon powers a roll of 0.5 gives index 7. An empty list gives index 0, and get then
		// throws.
		int index = (int) (typePowers.size() * Math.random());
		return typePowers.get(index);
	}

	public static void registerPower(Power power) {
		powers.put(power.name, power);
		// Throws a NullPointerException if init has not created the list for power.type.
		powerTypes.get(power.type).add(power);
	}
}
