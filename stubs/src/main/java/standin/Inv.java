// Stand-in server (stubs/, see README): plays the Minecraft server's part for the plugin.
package standin;

import java.util.HashMap;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * An inventory's slots; getItem hands out the live stacks.
 */
class Inv implements Inventory {
    final ItemStack[] items;
    private final InventoryHolder holder;
    private final InventoryType type;
    private final String title;

    Inv(InventoryHolder holder, int size, String title, InventoryType type) {
        items = new ItemStack[size];
        this.holder = holder;
        this.title = title;
        this.type = type;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /**
     * Puts each stack into the first empty slot (of a player inventory: the hotbar and storage).
     */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        int end = type == InventoryType.PLAYER ? 36 : items.length;
        for (int i = 0; i < stacks.length; i++) {
            // Unlike Bukkit, which first tops up similar partial stacks, this stub never merges: a
            // stack goes whole into the first empty slot, or into the returned map under its
            // argument index.
            int slot = 0;
            while (slot < end && items[slot] != null) slot++;
            if (slot < end) items[slot] = stacks[i];
            else left.put(i, stacks[i]);
        }
        return left;
    }

    @Override
    public ItemStack[] getContents() {
        return items.clone();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    /**
     * Slots 0-8 hotbar (0 is the main hand), 9-35 storage, 36 boots, 37 leggings, 38 chestplate,
     * 39 helmet, 40 off hand.
     */
    static class OfPlayer extends Inv implements PlayerInventory {
        OfPlayer(HumanEntity holder) {
            super(holder, InventoryType.PLAYER.getDefaultSize(), InventoryType.PLAYER.getDefaultTitle(), InventoryType.PLAYER);
        }

        @Override
        public ItemStack[] getArmorContents() {
            return new ItemStack[] { items[36], items[37], items[38], items[39] };
        }

        @Override
        public ItemStack getBoots() {
            return items[36];
        }

        @Override
        public ItemStack getLeggings() {
            return items[37];
        }

        @Override
        public ItemStack getChestplate() {
            return items[38];
        }

        @Override
        public ItemStack getHelmet() {
            return items[39];
        }

        @Override
        public ItemStack getItemInMainHand() {
            // Always slot 0 here, while Bukkit returns the held hotbar slot.
            return items[0];
        }

        @Override
        public ItemStack getItemInOffHand() {
            return items[40];
        }

        @Override
        public HumanEntity getHolder() {
            return (HumanEntity) super.getHolder();
        }
    }
}
