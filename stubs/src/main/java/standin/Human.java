// Stand-in server (stubs/, see README): plays the Minecraft server's part for the plugin.
package standin;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * A player: 20 health and 20 food at the spawn point, an inventory, a cursor and an open view.
 */
class Human extends Ent implements Player {
    private final String name;
    private double health = 20;
    private int food = 20;
    private final Inv.OfPlayer inventory = new Inv.OfPlayer(this);
    private ItemStack cursor;
    /** With no menu open, the view's top is the player's own inventory. */
    private View view = new View(inventory);
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    Human(Host host, String name) {
        super(host, EntityType.PLAYER);
        this.name = name;
    }

    /**
     * Unless a listener cancels the click, the cursor and the clicked slot swap; a shift-click with a
     * menu open moves the stack into the first empty slot of the other inventory, and a click outside
     * the window (raw slot below 0) drops the cursor at the player.
     */
    void click(int rawSlot, ClickType type) {
        InventoryClickEvent event = new InventoryClickEvent(view, rawSlot, type);
        host.callEvent(event);
        if (event.isCancelled()) return;
        ItemStack slot = event.getCurrentItem();
        if (rawSlot < 0) {
            if (cursor != null) host.dropItemNaturally(getLocation(), cursor);
            cursor = null;
        } else if (type.isShiftClick() && view.top != inventory) {
            Inventory other = event.getClickedInventory() == view.top ? inventory : view.top;
            if (other.addItem(slot).isEmpty()) event.setCurrentItem(null);
        } else {
            // Stacks always swap whole here, while the server merges like stacks and splits on
            // right clicks.
            event.setCurrentItem(cursor);
            cursor = slot;
        }
    }

    void show() {
        host.say(String.format("%s: health %.2f food %d fire %d velocity %s", name, health, food, getFireTicks(), getVelocity()));
        for (PotionEffect effect : effects.values()) {
            host.say("  effect " + effect.getType().getName() + " " + effect.getDuration() + " ticks amplifier " + effect.getAmplifier());
        }
        if (cursor != null) host.say("  cursor " + Host.describe(cursor));
        showSlots("slot", inventory);
        if (view.top != inventory) showSlots("menu \"" + view.top.getTitle() + "\" slot", view.top);
    }

    private void showSlots(String label, Inventory inventory) {
        for (int i = 0; i < inventory.getSize(); i++) {
            if (inventory.getItem(i) != null) host.say("  " + label + " " + i + ": " + Host.describe(inventory.getItem(i)));
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        host.say("[to " + name + "] " + message);
    }

    @Override
    public void kickPlayer(String message) {
        // No PlayerKickEvent is called in this stub, so no listener can cancel the kick as it can
        // on the server.
        host.say("[kicked] " + name + ": " + message);
        host.players.remove(name);
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        // No range check here, unlike the server, which throws IllegalArgumentException for health
        // below 0 or above the maximum.
        this.health = health;
    }

    @Override
    public double getMaxHealth() {
        return 20;
    }

    @Override
    public int getFoodLevel() {
        return food;
    }

    @Override
    public void setFoodLevel(int value) {
        food = value;
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (!force && effects.containsKey(effect.getType())) return false;
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }

    @Override
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
        // In this stub, any class but Arrow gives a small fireball, unlike the server, which
        // spawns the type asked for.
        Thing thing = new Thing(host, projectile == Arrow.class ? EntityType.ARROW : EntityType.SMALL_FIREBALL, null);
        thing.setVelocity(velocity);
        host.launch(thing);
        return projectile.cast(thing);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        // No InventoryOpenEvent is called here, unlike the server, where a listener can cancel the
        // opening.
        closeInventory();
        view = new View(inventory);
        return view;
    }

    @Override
    public void closeInventory() {
        if (view.top != inventory) host.callEvent(new InventoryCloseEvent(view));
        view = new View(inventory);
    }

    @Override
    public ItemStack getItemOnCursor() {
        return cursor;
    }

    @Override
    public void setItemOnCursor(ItemStack item) {
        cursor = item;
    }

    @Override
    public String toString() {
        return name;
    }

    private class View extends InventoryView {
        private final Inventory top;

        View(Inventory top) {
            this.top = top;
        }

        @Override
        public Inventory getTopInventory() {
            return top;
        }

        @Override
        public Inventory getBottomInventory() {
            return inventory;
        }

        @Override
        public HumanEntity getPlayer() {
            return Human.this;
        }
    }
}
