// Toolbox library replacement (stubs/, see README): written from its callers in the plugin.
package us.alsavio.toolbox.item;

import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtils {
    public static boolean notNullorAir(ItemStack stack) {
        return stack != null && stack.getType() != Material.AIR;
    }

    /**
     * Replaces the stack's lore.
     */
    public static void setLore(ItemStack stack, List<String> lore) {
        ItemMeta meta = stack.getItemMeta();
        meta.setLore(lore);
        stack.setItemMeta(meta);
    }

    public static void setLore(ItemStack stack, String lore) {
        setLore(stack, Collections.singletonList(lore));
    }
}
