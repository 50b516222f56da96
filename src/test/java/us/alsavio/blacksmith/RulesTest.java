/*
 * Checks the rules beneath the jobs one at a time: most tests build stacks with chosen lore and
 * call the plugin's item, config and recipe classes directly, after start() has loaded the config
 * those classes read, while a few drive the anvil through console lines to reach fallback and
 * failure paths.
 */
package us.alsavio.blacksmith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

import us.alsavio.blacksmith.items.EnhancedItem;
import us.alsavio.blacksmith.items.Identifier;
import us.alsavio.blacksmith.items.ItemIdentifier;
import us.alsavio.blacksmith.items.MagicalDust;
import us.alsavio.blacksmith.items.MagicalSolvent;
import us.alsavio.blacksmith.items.Runestone;
import us.alsavio.blacksmith.items.SocketFrame;
import us.alsavio.blacksmith.powers.PowerManager;
import us.alsavio.blacksmith.recipe.AddSlotRecipe;
import us.alsavio.blacksmith.recipe.EnhanceRecipe;
import us.alsavio.blacksmith.recipe.IdentifyRecipe;
import us.alsavio.blacksmith.recipe.InsertRecipe;
import us.alsavio.blacksmith.recipe.RemovePowerRecipe;

/**
 * The rules, branches and error paths that the jobs rest on.
 */
public class RulesTest extends ServerHarness {
    /**
     * Builds a stack whose lore is exactly the given lines in order, so tests can hand-write
     * levels and sockets.
     */
    private static ItemStack item(Material type, String... lore) {
        ItemStack item = new ItemStack(type);
        ItemMeta meta = item.getItemMeta();
        meta.setLore(Arrays.asList(lore));
        item.setItemMeta(meta);
        return item;
    }

    @Test
    public void enhancedItemRewritesItsOwnLinesAndKeepsTheRest() throws Exception {
        start();
        // The lore mixes a foreign line, an unreadable level, two valid levels, an unknown power,
        // a known power and two empty sockets.
        ItemStack sword = item(Material.IRON_SWORD, "Forged by Bob", "Level: x", "Level: 1", "◆Nope", "Level: 2", "◆Leech", "◇", "◇");
        EnhancedItem enhanced = new EnhancedItem(sword);
        // The later Level: 2 wins over Level: 1, and the two empty sockets give a slot count of 2.
        assertEquals(2, enhanced.getLevel());
        assertEquals(2, enhanced.getSlot());
        assertEquals("Leech", enhanced.getPowers().get(0).name);
        enhanced.addPower(PowerManager.getPower("Chill"));
        // Rewriting drops the earlier Level: 1, keeps every line it does not own, including Level:
        // x and ◆Nope, and puts Chill after Leech ahead of the empty sockets.
        assertEquals(Arrays.asList("Forged by Bob", "Level: x", "◆Nope", "Level: 2", "◆Leech", "◆Chill", "◇", "◇"), sword.getItemMeta().getLore());
    }

    @Test
    public void newItemsGetTheDefaultSlotsOfTheirType() throws Exception {
        start("defaultArmorSlot: 2", "defaultWeaponSlot: 3", "defaultToolSlot: 4");
        // Items without lore get their type's default sockets; a nugget has no type and gets 0.
        assertEquals(2, new EnhancedItem(new ItemStack(Material.GOLD_BOOTS)).getSlot());
        assertEquals(3, new EnhancedItem(new ItemStack(Material.BOW)).getSlot());
        assertEquals(4, new EnhancedItem(new ItemStack(Material.WOOD_HOE)).getSlot());
        assertEquals(0, new EnhancedItem(new ItemStack(Material.GOLD_NUGGET)).getSlot());
        // A bow whose lore already holds one filled socket and no empty one keeps that, so its
        // count is 0, not the default 3.
        assertEquals(0, new EnhancedItem(item(Material.BOW, "◆Leech")).getSlot());
    }

    @Test
    public void itemIdentifierMatchesIdDamageAndUnbreakable() throws Exception {
        start();
        ItemStack sword = new ItemStack(Material.IRON_SWORD, 1, (short) 5);
        // The assertions pair 267 with IRON_SWORD; a bare id matches any damage, :5 also needs
        // damage 5, and :u also needs the unbreakable flag.
        ItemIdentifier plain = new ItemIdentifier("267"), damaged = new ItemIdentifier("267:5"), unbreakable = new ItemIdentifier("267:5:u");
        assertTrue(plain.isSimilar(sword) && damaged.isSimilar(sword));
        // A null stack or a different material never matches.
        assertFalse(unbreakable.isSimilar(sword) || plain.isSimilar(null) || plain.isSimilar(new ItemStack(Material.IRON_AXE)));
        assertFalse(damaged.isSimilar(new ItemStack(Material.IRON_SWORD)));
        ItemMeta meta = sword.getItemMeta();
        meta.spigot().setUnbreakable(true);
        sword.setItemMeta(meta);
        assertTrue(unbreakable.isSimilar(sword));
        // The flag must match both ways: once the sword is unbreakable, the plain identifier no
        // longer matches it.
        assertFalse(plain.isSimilar(sword));
    }

    @Test
    public void getTypeChecksArmorThenWeaponsThenTools() throws Exception {
        // Taking the ids as the assertions pair them (267 sword, 257 pickaxe, 258 axe), the sword
        // is in armors and weapons and the pickaxe in weapons and tools, so the results show the
        // order armor, weapon, tool; the spade is in no list.
        start("weapons: [267, 257]", "armors: [267]", "tools: [257, 258]");
        assertEquals(EnhancementType.ARMOR, Config.getType(new ItemStack(Material.IRON_SWORD)));
        assertEquals(EnhancementType.WEAPON, Config.getType(new ItemStack(Material.IRON_PICKAXE)));
        assertEquals(EnhancementType.TOOL, Config.getType(new ItemStack(Material.IRON_AXE)));
        assertNull(Config.getType(new ItemStack(Material.IRON_SPADE)));
    }

    @Test
    public void recipesAcceptOnlyTheirInputs() throws Exception {
        start();
        // A runestone built with a null power is unidentified.
        ItemStack runestone = new Runestone(null).item, dust = new MagicalDust(1).item, frame = new SocketFrame().item;
        InsertRecipe insert = new InsertRecipe();
        assertTrue(insert.canLeftSlotAccept(new ItemStack(Material.IRON_SWORD)) && insert.canRightSlotAccept(runestone));
        // Insert needs an empty socket, so a sword whose only socket holds Leech is refused; dust
        // fits neither side.
        assertFalse(insert.canLeftSlotAccept(item(Material.IRON_SWORD, "◆Leech")) || insert.canLeftSlotAccept(dust) || insert.canRightSlotAccept(dust));
        EnhanceRecipe enhance = new EnhanceRecipe();
        assertTrue(enhance.canLeftSlotAccept(item(Material.IRON_SWORD, "Level: 1")) && enhance.canRightSlotAccept(dust));
        assertFalse(enhance.canRightSlotAccept(runestone));
        AddSlotRecipe addSlot = new AddSlotRecipe();
        // Adding a socket does not need a free one, so the full sword is accepted.
        assertTrue(addSlot.canLeftSlotAccept(item(Material.IRON_SWORD, "◆Leech")) && addSlot.canRightSlotAccept(frame));
        assertFalse(addSlot.canRightSlotAccept(dust));
        RemovePowerRecipe removePower = new RemovePowerRecipe();
        assertTrue(removePower.canLeftSlotAccept(item(Material.IRON_SWORD, "◆Leech")) && removePower.canRightSlotAccept(new MagicalSolvent().item));
        // Removing needs a filled socket, so a fresh sword with only empty default sockets is
        // refused.
        assertFalse(removePower.canLeftSlotAccept(new ItemStack(Material.IRON_SWORD)) || removePower.canRightSlotAccept(frame));
        IdentifyRecipe identify = new IdentifyRecipe();
        assertTrue(identify.canLeftSlotAccept(runestone) && identify.canRightSlotAccept(new Identifier().item));
        // Identify takes only an unidentified runestone on the left and only the identifier on the
        // right.
        assertFalse(identify.canLeftSlotAccept(new Runestone(PowerManager.getPower("Leech")).item) || identify.canRightSlotAccept(runestone));
    }

    @Test
    public void enhanceNeedsMoreDustThanTheLevel() throws Exception {
        start();
        run("join Steve", "blacksmith give Steve MagicalDust 1");
        // The level-1 sword goes straight into slot 1, so the clicks put it left from view slot 4
        // and the one dust right from view slot 3.
        host.getPlayer("Steve").getInventory().setItem(1, item(Material.IRON_SWORD, "Level: 1"));
        // One dust is not more than level 1, so no result appears.
        assertFalse(run("blacksmith open Steve", "click Steve 4", "click Steve 0", "click Steve 3", "click Steve 1", "show Steve").contains("slot 2:"));
    }

    @Test
    public void failedEnhanceAboveBreakLevelBreaksTheItem() throws Exception {
        // With breakLevel 0 and a success rate of 0, the level-0 sword is destroyed when enhancing
        // fails, unlike the job where the shipped breakLevel left it at level 0.
        start("successRates: [0, 0]", "breakLevel: 0");
        run("join Steve", "give Steve IRON_SWORD", "blacksmith give Steve MagicalDust 1");
        String out = anvil(0, 1, 0);
        assertTrue(out.contains("[sound] ENTITY_ITEM_BREAK"));
        assertFalse(out.contains("IRON_SWORD"));
    }

    @Test
    public void dustClicksAndPickupsFallBackToVanilla() throws Exception {
        start();
        run("join Steve", "blacksmith give Steve MagicalDust 1", "give Steve GOLD_NUGGET");
        // A one-dust stack cannot be split, so shift-right leaves the cursor empty.
        assertFalse(run("click Steve 0 shift_right", "show Steve").contains("cursor"));
        // With the nugget on the cursor, shift-left on the dust swaps the two.
        assertHas(run("click Steve 1", "click Steve 0 shift_left", "show Steve"), "cursor CARROT_STICK x1 damage 2 \"Magical dust\" [Amount: 1]", "slot 0: GOLD_NUGGET");
        String out = run("click Steve 2", "drop Steve 2", "pickup Steve", "show Steve");
        // The dust dropped from slot 2 has no other stack to join, so the pickup plays no merge
        // sound and it lands in the free slot 1.
        assertFalse(out.contains("ENTITY_ITEM_PICKUP"));
        assertHas(out, "[removed] DROPPED_ITEM", "slot 1: CARROT_STICK x1 damage 2 \"Magical dust\" [Amount: 1]");
    }
}
