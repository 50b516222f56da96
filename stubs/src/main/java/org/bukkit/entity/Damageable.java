// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.entity;

public interface Damageable extends Entity {
    double getHealth();

    void setHealth(double health);

    double getMaxHealth();
}
