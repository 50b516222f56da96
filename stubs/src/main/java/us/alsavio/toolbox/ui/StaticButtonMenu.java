// Toolbox library replacement (stubs/, see README): written from its callers in the plugin.
package us.alsavio.toolbox.ui;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * A menu of buttons at fixed slots. Nothing can be taken out of it.
 */
public class StaticButtonMenu implements InventoryHolder {
    private final Inventory inventory;
    protected final Map<Integer, Button> buttons = new HashMap<>();

    public StaticButtonMenu(String title, int rows) {
        inventory = Bukkit.createInventory(this, rows * 9, title);
    }

    public void setButton(int slot, Button button) {
        buttons.put(slot, button);
    }

    /**
     * Puts each button's item into its slot.
     */
    public void update() {
        buttons.forEach((slot, button) -> inventory.setItem(slot, button.getItem()));
    }

    public void show(HumanEntity human) {
        MenuListener.listen();
        human.openInventory(inventory);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    void onClick(InventoryClickEvent event) {
        event.setCancelled(true);
        Button button = buttons.get(event.getRawSlot());
        if (button != null) button.onClick(event);
    }
}
