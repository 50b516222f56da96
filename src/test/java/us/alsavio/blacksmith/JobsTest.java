/*
 * Drives the plugin end to end: each test starts the server, sometimes with config lines replaced,
 * then plays console lines (joins, gives, clicks, hits, ticks) and asserts on the printed text. In
 * an open anvil, view slots 0, 1 and 2 are the left, right and result slots, and view slot 3 + n
 * is the player's slot n; the inherited anvil and insert helpers move items that way. Every plugin
 * item prints as CARROT_STICK with its own damage value, and sockets print in lore as ◇ when empty
 * and ◆Name when filled.
 */
package us.alsavio.blacksmith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import org.bukkit.Bukkit;
import org.junit.Test;

import us.alsavio.blacksmith.items.Runestone;
import us.alsavio.blacksmith.powers.PowerManager;
import us.alsavio.blacksmith.recipe.EnhanceRecipe;
import us.alsavio.toolbox.ui.anvil.AnvilCraftingMenu;

/**
 * One test for each job in JOBS.md, played on the stand-in server's console.
 */
public class JobsTest extends ServerHarness {
    /**
     * Part of the usage reply; tests look for it or count it to tell that a command was refused.
     */
    private static final String USAGE = "[to console] /blacksmith open [playerName]";

    @Test
    public void startWritesConfigAndPackAndKeepsAnEditedConfig() throws Exception {
        // The pack is built at start-up in the plugin's data folder; only the first line of the
        // model file is read, so the dust override must sit on that line.
        assertHas(start(), "Tobren's Blacksmith plugin is enabled.");
        File data = new File(folder.getRoot(), "plugins/Blacksmith");
        try (ZipFile pack = new ZipFile(new File(data, "resourcepack.zip"))) {
            assertNotNull(pack.getEntry("pack.mcmeta"));
            assertNotNull(pack.getEntry("assets/minecraft/textures/items/socketframe.png"));
            assertNotNull(pack.getEntry("assets/minecraft/models/item/magicaldust.json"));
            String base = new Scanner(pack.getInputStream(pack.getEntry("assets/minecraft/models/item/carrot_on_a_stick.json")), "UTF-8").nextLine();
            // 0.08 is the dust's damage 2 out of a carrot on a stick's 25 durability, the fraction
            // that an item-model damage predicate compares against.
            assertTrue(base.contains("\"damage\": 0.08}, \"model\": \"item/magicaldust\""));
        }
        File config = new File(data, "config.yml");
        // A success rate of 0 makes enhancing fail, so the anvil run below shows whether this
        // edited file, and not a fresh copy, is in force.
        String edited = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).replaceFirst("successRates: .*", "successRates: [0]");
        Files.write(config.toPath(), edited.getBytes(StandardCharsets.UTF_8));
        start();
        // The second start must leave the existing file exactly as edited.
        assertEquals(edited, new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
        run("join Steve", "give Steve IRON_SWORD", "blacksmith give Steve MagicalDust 1");
        // With the edited rate the enhance fails: the break sound plays, but the sword stays in
        // slot 0 at level 0 instead of being destroyed.
        assertHas(anvil(0, 1, 0), "[sound] ENTITY_ITEM_BREAK", "slot 0: IRON_SWORD x1 damage 0 [Level: 0, ◇]");
    }

    @Test
    public void giveDust() throws Exception {
        start();
        // Five dust come as one item whose lore says Amount: 5; of the counts 0 and x, one adds a
        // one-dust item and the other only prints usage, and no slot 2 proves no third item was
        // made.
        String out = run("join Steve", "blacksmith give Steve MagicalDust 5", "blacksmith give Steve MagicalDust 0", "blacksmith give Steve MagicalDust x", "show Steve");
        assertHas(out, "slot 0: CARROT_STICK x1 damage 2 \"Magical dust\" [Amount: 5] unbreakable", "slot 1: CARROT_STICK x1 damage 2 \"Magical dust\" [Amount: 1]", USAGE);
        assertFalse(out.contains("slot 2"));
    }

    @Test
    public void giveRunestone() throws Exception {
        start();
        // As with dust, one of the last two commands yields the unknown-power runestone and the
        // other only the usage reply.
        String out = run("join Steve", "blacksmith give Steve Runestone Leech", "blacksmith give Steve Runestone", "blacksmith give Steve Runestone Nope", "show Steve");
        assertHas(out, "slot 0: CARROT_STICK x1 damage 1 \"runestone\" [Leech]", "slot 1: CARROT_STICK x1 damage 1 \"runestone\" [" + Runestone.UNKNOWN_POWER + "]", USAGE);
        assertFalse(out.contains("slot 2"));
    }

    @Test
    public void giveIdentifierSolventAndFrame() throws Exception {
        start();
        // The custom items share one base item and differ by damage: runestone 1, dust 2,
        // identifier 3, solvent 4, frame 5.
        String out = run("join Steve", "blacksmith give Steve Identifier", "blacksmith give Steve MagicalSolvent", "blacksmith give Steve SocketFrame", "show Steve");
        assertHas(out, "slot 0: CARROT_STICK x1 damage 3 \"Identifier\"", "slot 1: CARROT_STICK x1 damage 4 \"Magical solvent\"", "slot 2: CARROT_STICK x1 damage 5 \"Socket frame\"");
    }

    @Test
    public void usageAndUnknownPlayers() throws Exception {
        start();
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts occurrences
        // even at the very end: "aXbX" splits into 3 pieces, 2 occurrences; Pattern.quote makes
        // the brackets in USAGE literal.
        String out = run("blacksmith", "blacksmith fix Steve", "blacksmith open", "blacksmith open Bob", "blacksmith list Bob");
        assertEquals(3, out.split(Pattern.quote(USAGE), -1).length - 1);
        assertEquals(3, out.split("/blacksmith give", -1).length - 1);
        // The two replies about the unknown name must appear once each for the commands that name
        // it.
        assertEquals(2, out.split("can not find player named Bob", -1).length - 1);
    }

    @Test
    public void anvilTakesOnlyWhatARecipeAcceptsPreviewsAndDropsOnClose() throws Exception {
        start();
        // After these gives the nugget is in slot 0, the sword in 1 and the dust in 2, which are
        // view slots 3, 4 and 5.
        run("join Steve", "give Steve GOLD_NUGGET", "give Steve IRON_SWORD", "blacksmith give Steve MagicalDust 5", "blacksmith open Steve");
        // No recipe accepts a nugget, so clicking the left anvil slot leaves it on the cursor.
        assertHas(run("click Steve 3", "click Steve 0", "show Steve"), "cursor GOLD_NUGGET");
        // Raw slot -999 lies outside the window; clicking there drops what the cursor holds.
        String out = run("click Steve -999", "show Steve");
        assertHas(out, "[dropped] GOLD_NUGGET");
        assertFalse(out.contains("cursor"));
        out = run("click Steve 3", "click Steve 4", "click Steve 0", "click Steve 5", "click Steve 1", "show Steve");
        // The result slot previews the sword at level 1 before it is taken, under the menu title
        // Repairing.
        assertHas(out, "menu \"Repairing\" slot 2: IRON_SWORD x1 damage 0 [Level: 1, ◇]");
        // Closing without taking the result drops both inputs and leaves no menu open.
        out = run("close Steve", "show Steve");
        assertHas(out, "[dropped] IRON_SWORD", "[dropped] CARROT_STICK");
        assertFalse(out.contains("menu"));
    }

    @Test
    public void insertPutsThePowerIntoASocket() throws Exception {
        start();
        run("join Steve", "give Steve IRON_SWORD");
        // Insert turns the sword's single empty socket into the named power.
        assertHas(insert(0, "Leech"), "[sound] BLOCK_ANVIL_USE", "slot 0: IRON_SWORD x1 damage 0 [Level: 0, ◆Leech]");
        run("give Steve IRON_HELMET", "blacksmith give Steve Runestone");
        // Sword, helmet and unnamed runestone sit in slots 0, 1 and 2; the regex captures
        // whichever power the insert chose.
        Matcher power = Pattern.compile("slot 1: IRON_HELMET x1 damage 0 \\[Level: 0, ◆(\\w+)\\]").matcher(anvil(1, 2, 1));
        assertTrue(power.find());
        // The chosen power must be an armor power, so an unnamed runestone draws from the target
        // item's own type.
        assertEquals(EnhancementType.ARMOR, PowerManager.getPower(power.group(1)).type);
        run("give Steve GOLD_HELMET", "blacksmith give Steve Runestone Flame");
        // Flame is on the weapon page of the powers menu, so the helmet refuses it; the gold
        // helmet and runestone are in slots 2 and 3, hence view slots 5 and 6.
        assertFalse(run("blacksmith open Steve", "click Steve 5", "click Steve 0", "click Steve 6", "click Steve 1", "show Steve").contains("slot 2:"));
    }

    @Test
    public void enhanceRaisesTheLevelAndUsesDust() throws Exception {
        start("successRates: [1]");
        run("join Steve", "give Steve IRON_SWORD", "blacksmith give Steve MagicalDust 3");
        // The enhance succeeds using one of three dust; the other two stay in the right slot and
        // are dropped on close.
        assertHas(anvil(0, 1, 0), "[sound] ENTITY_PLAYER_LEVELUP", "[dropped] CARROT_STICK x1 damage 2 \"Magical dust\" [Amount: 2]", "slot 0: IRON_SWORD x1 damage 0 [Level: 1, ◇]");
        run("blacksmith give Steve MagicalDust 5");
        // Five dust is more than level 1 needs, so the missing result points at the one-entry
        // success list; "slot 2:" is absent both from the anvil and from the player's emptied
        // slots.
        assertFalse(run("blacksmith open Steve", "click Steve 3", "click Steve 0", "click Steve 4", "click Steve 1", "show Steve").contains("slot 2:"));
        // The recipe, asked directly with the open menu, also gives no result.
        assertNull(new EnhanceRecipe().getResult((AnvilCraftingMenu) host.getPlayer("Steve").getOpenInventory().getTopInventory().getHolder()));
    }

    @Test
    public void socketFrameAddsASocketUpToTheMax() throws Exception {
        start("maxWeaponSlot: 2");
        run("join Steve", "give Steve IRON_SWORD", "blacksmith give Steve SocketFrame");
        // With two frames in the stack, one is used for the new socket and the other is dropped on
        // close.
        host.getPlayer("Steve").getInventory().getItem(1).setAmount(2);
        assertHas(anvil(0, 1, 0), "slot 0: IRON_SWORD x1 damage 0 [Level: 0, ◇, ◇]", "[dropped] CARROT_STICK x1");
        run("blacksmith give Steve SocketFrame");
        // The sword already has two sockets, equal to maxWeaponSlot, so another frame gives no
        // result.
        assertFalse(run("blacksmith open Steve", "click Steve 3", "click Steve 0", "click Steve 4", "click Steve 1", "show Steve").contains("slot 2:"));
    }

    @Test
    public void solventRemovesTheLastPower() throws Exception {
        start("defaultWeaponSlot: 2");
        run("join Steve", "give Steve IRON_SWORD");
        // With two default sockets, Leech and then Chill fill both; the solvent empties the last
        // filled one, Chill, and keeps Leech.
        insert(0, "Leech", "Chill");
        run("blacksmith give Steve MagicalSolvent");
        assertHas(anvil(0, 1, 0), "slot 0: IRON_SWORD x1 damage 0 [Level: 0, ◆Leech, ◇]");
    }

    @Test
    public void identifierGivesARunestoneAPower() throws Exception {
        start();
        run("join Steve", "blacksmith give Steve Runestone", "blacksmith give Steve Identifier");
        // The runestone is the left input and the result goes back into its slot 0.
        Matcher power = Pattern.compile("slot 0: CARROT_STICK x1 damage 1 \"runestone\" \\[(\\w+)\\]").matcher(anvil(0, 1, 0));
        assertTrue(power.find());
        // Whatever name the identifier picks must resolve to a known power.
        assertNotNull(PowerManager.getPower(power.group(1)));
    }

    @Test
    public void powersMenuListsEachTypeAndGivesNothing() throws Exception {
        start();
        run("join Steve", "give Steve GOLD_NUGGET");
        // Slots 11, 13 and 15 of the list menu open the weapon, armor and tool pages; a power's
        // lore lines print comma-joined after its name.
        assertHas(run("blacksmith list Steve", "click Steve 13", "show Steve"), "menu \"armor\" slot 0: CARROT_STICK x1 damage 1 \"Bounce\" [When attacked, the enemy will, be knocked back slightly.]");
        assertHas(run("blacksmith list Steve", "click Steve 11", "show Steve"), "menu \"weapon\" slot 13: CARROT_STICK x1 damage 1 \"Flame\"");
        // Clicking a listed power and shift-clicking raw slot 54 must move nothing: the cursor
        // stays empty and the nugget stays in slot 0.
        String out = run("blacksmith list Steve", "click Steve 15", "click Steve 5", "click Steve 54 shift_left", "show Steve");
        assertHas(out, "menu \"tool\" slot 5: CARROT_STICK x1 damage 1 \"Excavator\"", "  slot 0: GOLD_NUGGET");
        assertFalse(out.contains("cursor"));
    }

    @Test
    public void customItemsCannotBeUsed() throws Exception {
        start();
        // Using the plugin's identifier is cancelled, while the other player's vanilla sword is
        // used as normal.
        assertHas(run("join Steve", "join Alex", "blacksmith give Steve Identifier", "give Alex IRON_SWORD", "use Steve", "use Alex"),
                "Steve's use is cancelled", "Alex uses the item");
    }

    @Test
    public void dustStacksWhenClicked() throws Exception {
        start();
        // Clicking slot 1 with an empty cursor takes the 3-dust stack, and clicking slot 0 merges
        // it: 5 + 3 = 8.
        run("join Steve", "blacksmith give Steve MagicalDust 5", "blacksmith give Steve MagicalDust 3", "click Steve 1");
        assertHas(run("click Steve 0", "show Steve"), "slot 0: CARROT_STICK x1 damage 2 \"Magical dust\" [Amount: 8]");
        // Shift-left takes a single dust onto the cursor, leaving 1 and 7.
        assertHas(run("click Steve 0 shift_left", "show Steve"), "cursor CARROT_STICK x1 damage 2 \"Magical dust\" [Amount: 1]", "[Amount: 7]");
        // Shift-right with one already held ends at 4 and 4, still 8 in all.
        assertHas(run("click Steve 0 shift_right", "show Steve"), "cursor CARROT_STICK x1 damage 2 \"Magical dust\" [Amount: 4]", "slot 0: CARROT_STICK x1 damage 2 \"Magical dust\" [Amount: 4]");
    }

    @Test
    public void pickedUpDustMergesIntoTheFirstStack() throws Exception {
        start();
        // The dropped 2-dust stack is picked up into the 5-dust stack, giving 7, rather than into
        // the free slot 1, and the ground item is removed.
        String out = run("join Steve", "blacksmith give Steve MagicalDust 5", "blacksmith give Steve MagicalDust 2", "drop Steve 1", "pickup Steve", "show Steve");
        assertHas(out, "[sound] ENTITY_ITEM_PICKUP", "[removed] DROPPED_ITEM", "slot 0: CARROT_STICK x1 damage 2 \"Magical dust\" [Amount: 7]");
        assertFalse(out.contains("slot 1"));
    }

    @Test
    public void weaponsDealMoreAndTheirPowersAct() throws Exception {
        // defaultWeaponSlot 14 gives room for all fourteen powers inserted below.
        start("successRates: [1]", "defaultWeaponSlot: 14");
        run("join Steve", "join Alex", "give Steve IRON_SWORD", "blacksmith give Steve MagicalDust 1");
        anvil(0, 1, 0);
        // At level 1 a 10-damage hit lands as 10.50, 0.50 more.
        assertHas(run("hit Steve Alex 10"), "Alex takes 10.50 damage");
        insert(0, "Leech", "Blind", "Chill", "Critical", "Flame", "Freeze", "Glow", "Hunger", "Levitate", "Poison", "Starve", "Thunder", "Weak", "Wither");
        // The wielder is hurt from 20 to 10 first, so ending at 11.00 shows that the hit gave
        // health back.
        assertHas(run("hurt Steve 10", "hit Steve Alex 10", "show Steve"), "Steve: health 11.00");
        // Not every hit shows every effect, so hits repeat up to 400 times until each has
        // appeared; 21.00 is twice the plain 10.50 hit.
        assertSeenWithin(400, new String[] { "hit Steve Alex 10", "show Alex" }, "effect BLINDNESS", "effect SLOW 40 ticks amplifier 0",
                "effect SLOW 40 ticks amplifier 2", "effect GLOWING", "effect LEVITATION", "effect POISON", "effect WEAKNESS", "effect WITHER",
                "food 1", "[lightning]", "[launched] SMALL_FIREBALL", "Alex takes 21.00 damage");
    }

    @Test
    public void armorCutsDamageAndItsPowersAct() throws Exception {
        start("successRates: [1]", "defaultArmorSlot: 3");
        run("join Steve", "join Alex", "give Steve IRON_HELMET", "blacksmith give Steve MagicalDust 1");
        // Target 39 is the helmet slot, reached as view slot 42, so the enhanced helmet is worn
        // straight away.
        anvil(0, 1, 39);
        // At level 1 a 10-damage hurt becomes 9.80, 0.20 less.
        assertHas(run("hurt Steve 10"), "Steve takes 9.80 damage");
        // With slot 39 rather than 0, the insert helper expects each new runestone in slot 0,
        // which the helmet has left empty.
        insert(39, "Bounce", "Flee", "Rebirth");
        // The attacker is pushed back to a velocity of -1 along Z.
        assertHas(run("hit Alex Steve 1", "show Alex"), "Alex: health 20.00 food 20 fire 0 velocity 0.00,0.00,-1.00");
        assertSeenWithin(600, new String[] { "hit Alex Steve 1", "show Steve" }, "effect INVISIBILITY 60 ticks amplifier 1", "[sound] ENTITY_PLAYER_LEVELUP");
    }

    @Test
    public void toolsKeepDurabilityAndTheirPowersAct() throws Exception {
        start("successRates: [1]", "toolPreserveChance: [1]", "defaultToolSlot: 6");
        run("join Steve", "give Steve IRON_PICKAXE");
        // Before enhancing, one use costs a point of durability; with toolPreserveChance [1] the
        // level-1 pickaxe loses none.
        assertHas(run("wear Steve"), "Steve's IRON_PICKAXE now has damage 1");
        run("blacksmith give Steve MagicalDust 1");
        anvil(0, 1, 0);
        assertHas(run("wear Steve"), "Steve's IRON_PICKAXE loses no durability");
        insert(0, "Drill", "Excavator", "Feast", "Feed", "Glitter", "Heal");
        // Hurting to 15 lets a healing power show: 15.50 is half a point above it.
        run("hurt Steve 5");
        assertSeenWithin(400, new String[] { "wear Steve", "show Steve" }, "effect FAST_DIGGING 140 ticks amplifier 0", "effect FAST_DIGGING 200 ticks amplifier 1",
                "[sound] ENTITY_GENERIC_EAT", "[dropped] GOLD_NUGGET", "health 15.50");
    }

    @Test
    public void timedPowersActEveryHundredTicks() throws Exception {
        start("defaultArmorSlot: 5");
        run("join Steve", "give Steve IRON_BOOTS");
        insert(0, "Acrobat", "Extinguish", "Feather", "Gill", "Wind");
        // Clicking slot 0 and then raw slot 36, the boots slot, puts the boots on.
        run("click Steve 0", "click Steve 36");
        // Fire is set again before each check because nothing lowers it between runs: after 99
        // more ticks it still reads 100.
        Bukkit.getPlayer("Steve").setFireTicks(100);
        assertHas(run("tick 1", "show Steve"), "fire 0", "effect JUMP 120 ticks", "effect SPEED 120 ticks", "effect WATER_BREATHING 120 ticks");
        Bukkit.getPlayer("Steve").setFireTicks(100);
        // The timed powers act on tick 1 and then 100 ticks later, at tick 101; their 120-tick
        // effects outlast that gap by 20.
        assertHas(run("tick 99", "show Steve"), "fire 100");
        assertHas(run("tick 1", "show Steve"), "fire 0");
    }

    @Test
    public void novaArrowsAreRemovedWhenTheyLand() throws Exception {
        start();
        run("join Steve", "join Alex", "give Steve IRON_CHESTPLATE");
        insert(0, "Nova");
        // Raw slot 38 is the chestplate slot, so the chestplate is worn.
        run("click Steve 0", "click Steve 38");
        assertSeenWithin(200, new String[] { "hit Alex Steve 1" }, "[launched] ARROW");
        // One tick after the hit that launched arrows, twelve arrows are removed at once.
        assertEquals(12, run("tick 1").split(Pattern.quote("[removed] ARROW"), -1).length - 1);
    }

    @Test
    public void playersWhoRefuseThePackAreKicked() throws Exception {
        start();
        // Only a declined or failed pack leads to a kick; an accepted one does not.
        String out = run("join Steve", "join Alex", "join Sam", "pack Steve declined", "pack Alex accepted", "pack Sam failed");
        assertHas(out, "[kicked] Steve", "[kicked] Sam");
        assertFalse(out.contains("[kicked] Alex"));
    }
}
