// Toolbox library replacement (stubs/, see README): written from its callers in the plugin.
package us.alsavio.toolbox.item;

import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

import us.alsavio.toolbox.resourcepack.Model;
import us.alsavio.toolbox.resourcepack.ResourcePackManager;

/**
 * An item told apart by its own damage value on an unbreakable base item, shown with its own model.
 */
public class CustomItem {
    private final DamageableItem base;
    private final String name;
    private final Model model;
    private short damage;

    public CustomItem(DamageableItem base, String name, Model model) {
        this.base = base;
        this.name = name;
        this.model = model;
    }

    /**
     * Gives the item its damage value, the same on every start, and adds its model to the pack.
     */
    public void register(Plugin plugin) {
        damage = base.damageOf(name);
        ResourcePackManager.registerModel(plugin, name.toLowerCase(), model.toJson());
        ResourcePackManager.registerModel(plugin, base.modelName, base.modelJson());
    }

    public ItemStack createItemStack(String displayName, List<String> lore) {
        ItemStack stack = new ItemStack(base.material, 1, damage);
        ItemMeta meta = stack.getItemMeta();
        meta.setDisplayName(displayName);
        meta.setLore(lore);
        meta.spigot().setUnbreakable(true);
        stack.setItemMeta(meta);
        return stack;
    }

    public boolean isSimlair(ItemStack stack) {
        return stack != null && stack.getType() == base.material && stack.getDurability() == damage
                && stack.hasItemMeta() && stack.getItemMeta().spigot().isUnbreakable();
    }
}
