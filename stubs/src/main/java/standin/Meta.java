// Stand-in server (stubs/, see README): plays the Minecraft server's part for the plugin.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.ItemMeta;

/**
 * An item's display name, lore and unbreakable flag.
 */
class Meta implements ItemMeta {
    private String displayName;
    private List<String> lore;
    private boolean unbreakable;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public Meta clone() {
        Meta meta = new Meta();
        meta.displayName = displayName;
        meta.setLore(lore);
        meta.unbreakable = unbreakable;
        return meta;
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public boolean isUnbreakable() {
                return unbreakable;
            }

            @Override
            public void setUnbreakable(boolean value) {
                unbreakable = value;
            }
        };
    }

    @Override
    public String toString() {
        // Bukkit prints the serialized meta here; this stub prints only the quoted name, the lore
        // list and " unbreakable", each one only when it is set.
        return (displayName == null ? "" : " \"" + displayName + "\"") + (hasLore() ? " " + lore : "") + (unbreakable ? " unbreakable" : "");
    }
}
