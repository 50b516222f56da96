// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
