// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    int getFoodLevel();

    void setFoodLevel(int value);

    void kickPlayer(String message);
}
