/*
 * Holds settings read from the plugin config. These are three identifier lists that sort items
 * into weapons, armor and tools, plus per-level tables of success rates and enhancement bonuses.
 * load must run before any lookup, because the lists stay null until it does. isType and getType
 * match an item against the identifier lists, and isSpecialItem checks it against the five custom
 * items.
 */
package us.alsavio.blacksmith;

import java.util.ArrayList;
import java.util.LinkedList;

import org.bukkit.inventory.ItemStack;

import us.alsavio.blacksmith.items.Identifier;
import us.alsavio.blacksmith.items.ItemIdentifier;
import us.alsavio.blacksmith.items.MagicalDust;
import us.alsavio.blacksmith.items.MagicalSolvent;
import us.alsavio.blacksmith.items.Runestone;
import us.alsavio.blacksmith.items.SocketFrame;

public class Config {

    /**
     * Filled by load from the ids.* string lists, with each string parsed into an ItemIdentifier.
     */
    private static LinkedList<ItemIdentifier> weapons;
    private static LinkedList<ItemIdentifier> armors;
    private static LinkedList<ItemIdentifier> tools;

    /**
     * Each list is a new ArrayList holding the config's doubles. EventListener reads the three
     * bonus lists below at index level minus one, so level 1 uses index 0.
     */
    public static ArrayList<Double> successRates;
    public static ArrayList<Double> weaponDamageBuffs; //The percentage of damage buff
    public static ArrayList<Double> armorDamageReduction;//Percentage of damage reduction
    public static ArrayList<Double> toolPreserveChance;//% chance of not hurting the tool

    /**
     * The value 5 only holds until load runs, which replaces it with the configured
     * enhance.breakLevel.
     */
    public static int breakLevel = 5;

    public static void load() {
        weapons = loadItemIdentifierEntry("ids.weapons");
        armors = loadItemIdentifierEntry("ids.armors");
        tools = loadItemIdentifierEntry("ids.tools");

        successRates = loadDoubleList("enhance.successRates");
        weaponDamageBuffs = loadDoubleList("enhance.weaponDamageBuffs");
        armorDamageReduction = loadDoubleList("enhance.armorDamageReduction");
        toolPreserveChance = loadDoubleList("enhance.toolPreserveChance");
        breakLevel = Loader.instance.getConfig().getInt("enhance.breakLevel");

    }

    /**
     * Keeps config order; a missing path yields an empty list, so no item matches that category.
     */
    private static LinkedList<ItemIdentifier> loadItemIdentifierEntry(String path) {
        LinkedList<ItemIdentifier> list = new LinkedList<>();
        for (String text : Loader.instance.getConfig().getStringList(path)) {
            list.add(new ItemIdentifier(text));
        }
        return list;
    }

    private static ArrayList<Double> loadDoubleList(String path) {
        return new ArrayList<>(Loader.instance.getConfig().getDoubleList(path));
    }

    /**
     * Checks only the list for the requested type, so an item listed under several categories
     * tests true for each of them.
     */
    public static boolean isType(ItemStack item, EnhancementType type) {
        switch (type) {
            case ARMOR:
                for (ItemIdentifier id : armors) {
                    if (id.isSimilar(item)) return true;
                }
                break;
            case TOOL:
                for (ItemIdentifier id : tools) {
                    if (id.isSimilar(item)) return true;
                }
                break;
            case WEAPON:
                for (ItemIdentifier id : weapons) {
                    if (id.isSimilar(item)) return true;
                }
                break;
        }
        return false;
    }

    ///Returns the type of the item. Returns null if not sure.
    public static EnhancementType getType(ItemStack item) {
        // Checks armor, then weapons, then tools, so an item matching more than one list reports
        // the first of these.
        if (item == null) return null;
        for (ItemIdentifier id : armors) {
            if (id.isSimilar(item)) return EnhancementType.ARMOR;
        }
        for (ItemIdentifier id : weapons) {
            if (id.isSimilar(item)) return EnhancementType.WEAPON;
        }
        for (ItemIdentifier id : tools) {
            if (id.isSimilar(item)) return EnhancementType.TOOL;
        }
        return null;
    }

    /**
     * Matching is delegated to each item's customItem; EventListener uses this to cancel world
     * interaction with these items.
     */
    public static boolean isSpecialItem(ItemStack item) {
        if (MagicalDust.customItem.isSimlair(item)) return true;
        if (Runestone.customItem.isSimlair(item)) return true;
        if (MagicalSolvent.customItem.isSimlair(item)) return true;
        if (Identifier.customItem.isSimlair(item)) return true;
        if (SocketFrame.customItem.isSimlair(item)) return true;
        return false;
    }

}
