// Toolbox library replacement (stubs/, see README): written from its callers in the plugin.
package us.alsavio.toolbox.item;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

/**
 * Base items whose damage value picks the model a client shows.
 */
public enum DamageableItem {
    CARROT_ON_A_STICK(Material.CARROT_STICK, 25, "carrot_on_a_stick", "item/handheld_rod");

    final Material material;
    final int maxDurability;
    /** The vanilla model and texture name, and the vanilla model's parent. */
    final String modelName, parent;
    /** Custom items on this base in the order first registered; the damage value is the index + 1. */
    final List<String> customItems = new ArrayList<>();

    DamageableItem(Material material, int maxDurability, String modelName, String parent) {
        this.material = material;
        this.maxDurability = maxDurability;
        this.modelName = modelName;
        this.parent = parent;
    }

    short damageOf(String customItem) {
        if (!customItems.contains(customItem)) customItems.add(customItem);
        return (short) (customItems.indexOf(customItem) + 1);
    }

    /**
     * The vanilla model with one damage override per custom item, lowest damage first.
     */
    String modelJson() {
        List<String> overrides = new ArrayList<>();
        for (int i = 0; i < customItems.size(); i++) {
            double damage = (double) (i + 1) / maxDurability;
            overrides.add("{\"predicate\": {\"damaged\": 0, \"damage\": " + damage + "}, \"model\": \"item/" + customItems.get(i).toLowerCase() + "\"}");
        }
        return "{\"parent\": \"" + parent + "\", \"textures\": {\"layer0\": \"items/" + modelName + "\"}, \"overrides\": [" + String.join(", ", overrides) + "]}";
    }
}
