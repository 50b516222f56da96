/*
 * Drives blacksmith gameplay through Bukkit events. It blocks use of custom items, removes arrows
 * whose "pickup" metadata is false, and lets players split and merge magical dust stacks by hand.
 * Picked-up dust is merged into an existing dust stack. Combat and durability events first go to
 * powers gathered from the entity's held and worn items, then the enhancement-level bonuses from
 * Config are applied. Loader calls onTimedTask on a repeating schedule.
 */
package us.alsavio.blacksmith;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.MetadataValue;

import us.alsavio.blacksmith.items.EnhancedItem;
import us.alsavio.blacksmith.items.MagicalDust;
import us.alsavio.blacksmith.listeners.DamageEntity;
import us.alsavio.blacksmith.listeners.Damaged;
import us.alsavio.blacksmith.listeners.DamagedByEntity;
import us.alsavio.blacksmith.listeners.ItemDamage;
import us.alsavio.blacksmith.listeners.Timed;
import us.alsavio.blacksmith.powers.Power;
import us.alsavio.toolbox.item.ItemUtils;

public class EventListener implements Listener {
    /**
     * Titles that let a clicked player or chest inventory take part in dust handling; each is
     * compared exactly against the clicked inventory's title.
     */
    private static final LinkedList<String> allowedNames = new LinkedList<>();

    static {
        allowedNames.add("container.chest");
        allowedNames.add("container.chestDouble");
        allowedNames.add("container.inventory");
    }

    /**
     * For example, right-clicking with a Runestone or MagicalDust is cancelled, so the held custom
     * item has no effect in the world.
     */
    @EventHandler
    public void onPlayerUseItem(PlayerInteractEvent event) {
        ItemStack item = event.getItem();
        if (item != null) {
            if (Config.isSpecialItem(item)) {
                event.setCancelled(true);
            }
        }
    }


    @EventHandler
    public void onProjectileHit(ProjectileHitEvent event) {
        // Other projectiles and arrows without a "pickup" value reading false are left alone.
        if (event.getEntityType() != EntityType.ARROW) return;
        Arrow arrow = (Arrow) event.getEntity();

        if (!arrow.hasMetadata("pickup")) return;
        List<MetadataValue> metas = arrow.getMetadata("pickup");
        for (MetadataValue value : metas) {
            if (value.asString().equalsIgnoreCase("false")) {
                arrow.remove();
                return;
            }
        }
    }

    /**
     * Shift-left moves one dust from the clicked stack to the cursor, and shift-right moves half
     * of it, rounded down. A plain left click with dust on the cursor merges the cursor into the
     * clicked stack. Any other click goes ahead as normal.
     */
    @EventHandler
    public void onClickInventory(InventoryClickEvent event) {
        ItemStack item = event.getCurrentItem();
        if (!ItemUtils.notNullorAir(item)) return;
        MagicalDust dust = MagicalDust.parse(item);
        if (dust == null) return;
        InventoryType type = event.getClickedInventory().getType();
        // Player and chest inventories count only when their title is in allowedNames; ender
        // chests always count, and any other type returns here.
        boolean allow = false;
        if (type == InventoryType.PLAYER) {
            String title = event.getClickedInventory().getTitle();
            for (String name : allowedNames) {
                if (name.equals(title)) {
                    allow = true;
                    break;
                }
            }
        }
        if (type == InventoryType.CHEST) {
            String title = event.getClickedInventory().getTitle();
            for (String name : allowedNames) {
                if (name.equals(title)) {
                    allow = true;
                    break;
                }
            }
        }
        if (type == InventoryType.ENDER_CHEST) {
            allow = true;
        }
        if (!allow) return;

        if (event.isShiftClick()) {
            MagicalDust cursor;
            if (ItemUtils.notNullorAir(event.getCursor())) {
                cursor = MagicalDust.parse(event.getCursor());
            } else cursor = new MagicalDust(0);
            if (cursor == null) return;
            if (event.isLeftClick()) {
                dust.setAmount(dust.getAmount() - 1);
                cursor.setAmount(cursor.getAmount() + 1);
            } else if (event.isRightClick()) {
                // For example, 7 dust moves 3 and leaves 4; a single dust moves 0, so shift-right
                // on it changes nothing.
                int moveAmount = dust.getAmount() / 2;
                dust.setAmount(dust.getAmount() - moveAmount);
                cursor.setAmount(cursor.getAmount() + moveAmount);
            }
            event.setCancelled(true);
            // The slot is emptied once it reaches 0, and the cursor is only set when it holds at
            // least one dust.
            if (dust.getAmount() == 0) event.setCurrentItem(null);
            if (cursor.getAmount() > 0) {
                event.getView().setCursor(cursor.item);
            }
        } else if (event.isLeftClick()) {
            if (ItemUtils.notNullorAir(event.getCursor())) {
                MagicalDust cursor = MagicalDust.parse(event.getCursor());
                if (cursor == null) return;
                // For example, 5 in the slot plus 3 on the cursor leaves 8 in the slot and an
                // empty cursor; the cancel stops the normal item swap.
                dust.setAmount(dust.getAmount() + cursor.getAmount());
                event.getView().setCursor(null);
                event.setCancelled(true);
            }
        }
    }

    /**
     * If the inventory already holds dust, the picked-up amount is added to the first dust stack
     * found and the ground item is removed instead of forming a new stack. Without existing dust,
     * the normal pickup goes ahead.
     */
    @EventHandler
    public void onPlayerPickupItem(PlayerPickupItemEvent event) {
        ItemStack item = event.getItem().getItemStack();
        if (item == null) return;
        if (!MagicalDust.customItem.isSimlair(item)) return;
        MagicalDust pickupDust = MagicalDust.parse(item);
        if (pickupDust == null) return;
        Player player = event.getPlayer();
        for (ItemStack content : player.getInventory().getContents()) {
            if (content != null && MagicalDust.customItem.isSimlair(content)) {
                MagicalDust dust = MagicalDust.parse(content);
                if (dust != null) {
                    dust.setAmount(dust.getAmount() + pickupDust.getAmount());
                    event.getItem().getLocation().getWorld().playSound(event.getItem().getLocation(), Sound.ENTITY_ITEM_PICKUP, 1F, 1F);
                    event.setCancelled(true);
                    event.getItem().remove();
                    return;
                }
            }
        }
    }

    /**
     * ItemDamage powers run first. Then an enhanced tool cancels the durability loss with chance
     * toolPreserveChance[level-1]; for example, 0.25 at level 1 spares about one in four damage
     * events.
     */
    @EventHandler
    public void onItemDamage(PlayerItemDamageEvent event) {
        Player player = event.getPlayer();
        for (Power power : getPowers(player)) {
            if (power instanceof ItemDamage) ((ItemDamage) power).onItemDamage(event);
        }
        ItemStack item = event.getItem();
        if (Config.isType(item, EnhancementType.TOOL)) {
            EnhancedItem enhancedItem = new EnhancedItem(item);
            if (enhancedItem.getLevel() > 0) {
                double chance = Config.toolPreserveChance.get(enhancedItem.getLevel() - 1);
                if (Math.random() < chance) {
                    event.setCancelled(true);
                }
            }
        }
    }

    /**
     * Damaged powers run first, so any change they make to the damage is what the armor reduction
     * starts from.
     */
    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        if (event.getEntity() instanceof HumanEntity) {
            HumanEntity victim = (HumanEntity) event.getEntity();
            for (Power power : getPowers(victim)) {
                if (power instanceof Damaged) ((Damaged) power).onDamaged(event);
            }
            //reduce Damage
            double reduction = 0;
            double base = event.getDamage();
            for (ItemStack item : victim.getInventory().getArmorContents()) {
                // Sums the reduction of each enhanced armor piece. For example, two level-1 pieces
                // at 0.1 each turn 10 damage into 8; a total of 1 or more gives 0 damage.
                if (item != null && Config.isType(item, EnhancementType.ARMOR)) {
                    EnhancedItem armor = new EnhancedItem(item);
                    if (armor.getLevel() > 0) {
                        reduction = reduction + Config.armorDamageReduction.get(armor.getLevel() - 1);
                    }
                }
            }
            event.setDamage(Math.max(0, base * (1 - reduction)));
        }
    }

    /**
     * The victim's DamagedByEntity powers run first, then the attacker's DamageEntity powers.
     * After that an enhanced main-hand weapon multiplies whatever damage remains; for example, 10
     * with a buff of 0.5 becomes 15.
     */
    @EventHandler
    public void onEntityDamagedByEntity(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof HumanEntity) {
            HumanEntity victim = (HumanEntity) event.getEntity();
            for (Power power : getPowers(victim)) {
                if (power instanceof DamagedByEntity) ((DamagedByEntity) power).onDamageByEntity(event);
            }
        }
        if (event.getDamager() instanceof HumanEntity) {
            HumanEntity damager = (HumanEntity) event.getDamager();
            for (Power power : getPowers(damager)) {
                if (power instanceof DamageEntity) ((DamageEntity) power).onDamageEntity(event);
            }
            ItemStack item = damager.getInventory().getItemInMainHand();
            if (item != null && Config.isType(item, EnhancementType.WEAPON)) {
                EnhancedItem enhancedItem = new EnhancedItem(item);
                if (enhancedItem.getLevel() > 0) {
                    double base = event.getDamage();
                    event.setDamage(base * (1 + Config.weaponDamageBuffs.get(enhancedItem.getLevel() - 1)));
                }
            }
        }
    }

    /**
     * Run by Loader's repeating task; every Timed power on each online player is invoked with that
     * player.
     */
    public void onTimedTask() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            for (Power power : getPowers(player)) {
                if (power instanceof Timed) ((Timed) power).invoke(player);
            }
        }
    }

    /**
     * Gathers powers from the main hand, off hand and four armor slots. A power carried by several
     * items appears once per item, so callers invoke it once per appearance.
     */
    private LinkedList<Power> getPowers(HumanEntity entity) {
        LinkedList<Power> powers = new LinkedList<>();
        LinkedList<ItemStack> items = new LinkedList<>();
        addNotNull(items, entity.getInventory().getItemInMainHand());
        addNotNull(items, entity.getInventory().getItemInOffHand());
        addNotNull(items, entity.getInventory().getHelmet());
        addNotNull(items, entity.getInventory().getChestplate());
        addNotNull(items, entity.getInventory().getLeggings());
        addNotNull(items, entity.getInventory().getBoots());
        for (ItemStack item : items) {
            EnhancedItem enhancedItem = new EnhancedItem(item);
            powers.addAll(enhancedItem.getPowers());
        }
        return powers;
    }

    private void addNotNull(LinkedList<ItemStack> items, ItemStack item) {
        if (item != null) items.add(item);
    }
}
