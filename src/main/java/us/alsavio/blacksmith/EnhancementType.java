/*
 * Categories an item can be enhanced as, as Config classifies items.
 */
package us.alsavio.blacksmith;

public enum EnhancementType {
    WEAPON, TOOL, ARMOR
}
