/*
 * Implements the blacksmith command, which has three subcommands. "open" shows a fresh crafting
 * menu to a named online player, and "list" shows that player the shared power description menu.
 * "give" adds one of five special items to a player's inventory, with an optional fourth argument
 * read as a dust amount or a power name. Every path returns true, and any input that does not fit
 * ends with the usage text being sent to the sender.
 */
package us.alsavio.blacksmith;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import us.alsavio.blacksmith.items.Identifier;
import us.alsavio.blacksmith.items.MagicalDust;
import us.alsavio.blacksmith.items.MagicalSolvent;
import us.alsavio.blacksmith.items.Runestone;
import us.alsavio.blacksmith.items.SocketFrame;
import us.alsavio.blacksmith.menu.BlacksmithCraftingMenu;
import us.alsavio.blacksmith.menu.DescriptionMenu;
import us.alsavio.blacksmith.powers.Power;
import us.alsavio.blacksmith.powers.PowerManager;

public class CommandHandler implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length > 0) {
            // Only exactly two arguments can select open or list; a two-argument "give" falls
            // through to the usage text because give also needs an item name.
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("open")) {
                    String playerName = args[1];
                    // Looks up an online player by name; null means no online player matched, and
                    // the sender is told so.
                    Player player = Bukkit.getPlayer(playerName);
                    if (player != null) {
                        new BlacksmithCraftingMenu(player).show(player);
                    } else {
                        sender.sendMessage("can not find player named " + playerName);
                    }
                    // Returns true after both outcomes, so Bukkit never adds its own usage message
                    // from the command's registration.
                    return true;
                } else if (args[0].equalsIgnoreCase("list")) {
                    String playerName = args[1];
                    Player player = Bukkit.getPlayer(playerName);
                    if (player != null) {
                        DescriptionMenu.instance.show(player);
                    } else {
                        sender.sendMessage("can not find player named " + playerName);
                    }
                    return true;
                }
            }
            // args[1] is the target, args[2] the item name (case-insensitive) and args[3] an
            // optional extra whose meaning depends on the item; any further arguments are ignored.
            if (args.length > 2 && args[0].equalsIgnoreCase("give")) {
                Player player = Bukkit.getPlayer(args[1]);
                // An unknown player in give gets the usage text at the end, not the not-found
                // message used by open and list.
                if (player != null) {
                    String itemName = args[2];
                    String meta = null;
                    if (args.length > 3) meta = args[3];
                    if (itemName.equalsIgnoreCase("MagicalDust")) {
                        int amount = 1;
                        if (meta != null) {
                            try {
                                // For example "give Steve MagicalDust 0" gives one dust because
                                // amounts below 1 are raised to 1, while "give Steve MagicalDust
                                // abc" sends usage and gives nothing.
                                amount = Integer.parseInt(meta);
                            } catch (NumberFormatException e) {
                                sendUsage(sender);
                                return true;
                            }
                            if (amount < 1) amount = 1;
                        }
                        MagicalDust dust = new MagicalDust(amount);
                        player.getInventory().addItem(dust.item);
                        return true;
                    }
                    if (itemName.equalsIgnoreCase("Runestone")) {
                        // Without a fourth argument the Runestone is built with a null power, and
                        // the Runestone constructor decides what that produces.
                        Power power = null;
                        if (meta != null) {
                            power = PowerManager.getPower(meta);
                            // An unrecognised power name gives nothing and sends usage.
                            if (power == null) {
                                sendUsage(sender);
                                return true;
                            }
                        }
                        Runestone runestone = new Runestone(power);
                        player.getInventory().addItem(runestone.item);
                        return true;
                    }
                    if (itemName.equalsIgnoreCase("Identifier")) {
                        // Identifier, MagicalSolvent and SocketFrame take no extra argument; a
                        // fourth argument is accepted but ignored.
                        player.getInventory().addItem(new Identifier().item);
                        return true;
                    }
                    if (itemName.equalsIgnoreCase("MagicalSolvent")) {
                        player.getInventory().addItem(new MagicalSolvent().item);
                        return true;
                    }
                    if (itemName.equalsIgnoreCase("SocketFrame")) {
                        player.getInventory().addItem(new SocketFrame().item);
                        return true;
                    }

                    // Reached for an item name matching none of the five.
                    sendUsage(sender);
                    return true;
                }
            }
            sendUsage(sender);
            return true;
        } else {
            sendUsage(sender);
            return true;
        }

    }

    /**
     * Square brackets mark required arguments; angle brackets mark the optional extra used only by
     * MagicalDust and Runestone.
     */
    private void sendUsage(CommandSender sender) {
        sender.sendMessage("/blacksmith open [playerName] (Open the enhancing gui for this player.)");
        sender.sendMessage("/blacksmith list [playerName] (Show the given player the list of powers.)");
        sender.sendMessage("/blacksmith give [playerName] [MagicalDust|Runestone|Identifier|MagicalSolvent|SocketFrame] <Dust amount|Runestone Power> (give the player an item.)");
    }
}
