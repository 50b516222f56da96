// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.metadata.Metadatable;
import org.bukkit.util.Vector;

public interface Entity extends Metadatable {
    Location getLocation();

    Vector getVelocity();

    void setVelocity(Vector velocity);

    EntityType getType();

    int getFireTicks();

    void setFireTicks(int ticks);

    void remove();

    boolean isDead();
}
