// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.event.inventory;

/**
 * Each type's size and the title its inventories report, as CraftBukkit names them.
 */
public enum InventoryType {
    CHEST(27, "container.chest"), ENDER_CHEST(27, "container.enderchest"), PLAYER(41, "container.inventory"), ANVIL(3, "Repairing");

    private final int size;
    private final String title;

    InventoryType(int defaultSize, String defaultTitle) {
        size = defaultSize;
        title = defaultTitle;
    }

    public int getDefaultSize() {
        return size;
    }

    public String getDefaultTitle() {
        return title;
    }
}
