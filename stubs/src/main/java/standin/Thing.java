// Stand-in server (stubs/, see README): plays the Minecraft server's part for the plugin.
package standin;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.SmallFireball;
import org.bukkit.inventory.ItemStack;

/**
 * Every entity that is not a player: an arrow, a small fireball, a dropped item or a lightning
 * strike, as its type says.
 */
class Thing extends Ent implements Arrow, SmallFireball, Item, LightningStrike {
    private final ItemStack stack;

    Thing(Host host, EntityType type, ItemStack stack) {
        super(host, type);
        this.stack = stack;
    }

    @Override
    public ItemStack getItemStack() {
        return stack;
    }

    @Override
    public void setBounce(boolean doesBounce) {
    }

    @Override
    public String toString() {
        return getType() + (stack == null ? "" : " " + Host.describe(stack));
    }
}
