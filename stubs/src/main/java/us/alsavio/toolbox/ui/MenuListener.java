// Toolbox library replacement (stubs/, see README): written from its callers in the plugin.
package us.alsavio.toolbox.ui;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import us.alsavio.toolbox.ui.anvil.AnvilCraftingMenu;

/**
 * Hands clicks in a menu and the closing of an anvil menu to the menu, found as the holder of the
 * open view's top inventory.
 */
public class MenuListener implements Listener {
    private static Plugin registeredFor;

    /**
     * Registers the listener once for the plugin that provides the menus.
     */
    public static void listen() {
        Plugin plugin = JavaPlugin.getProvidingPlugin(MenuListener.class);
        if (plugin == registeredFor) return;
        registeredFor = plugin;
        Bukkit.getPluginManager().registerEvents(new MenuListener(), plugin);
    }

    /**
     * A click outside the window is left to the server; a button menu also gets the shift-clicks
     * below it, so that nothing is moved into it.
     */
    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if (event.getRawSlot() < 0) return;
        Inventory top = event.getView().getTopInventory();
        InventoryHolder holder = top.getHolder();
        if (holder instanceof StaticButtonMenu && (event.getRawSlot() < top.getSize() || event.isShiftClick())) ((StaticButtonMenu) holder).onClick(event);
        if (holder instanceof AnvilCraftingMenu) ((AnvilCraftingMenu) holder).onClick(event);
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        InventoryHolder holder = event.getInventory().getHolder();
        if (holder instanceof AnvilCraftingMenu) ((AnvilCraftingMenu) holder).onClose();
    }
}
