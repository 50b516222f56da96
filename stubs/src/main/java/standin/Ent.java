// Stand-in server (stubs/, see README): plays the Minecraft server's part for the plugin.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

/**
 * What every entity of the stand-in world holds.
 */
abstract class Ent implements Entity {
    final Host host;
    private final EntityType type;
    private final Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private int fireTicks;
    private boolean dead;
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

    Ent(Host host, EntityType type) {
        this.host = host;
        this.type = type;
        // Every entity sits at the world spawn and nothing here moves it, whatever its velocity.
        location = host.spawn.clone();
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public Vector getVelocity() {
        return velocity.clone();
    }

    @Override
    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public int getFireTicks() {
        return fireTicks;
    }

    @Override
    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    @Override
    public void remove() {
        dead = true;
        host.say("[removed] " + this);
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    @Override
    public void setMetadata(String key, MetadataValue value) {
        // Appends even when the same plugin already holds a value under the key; Bukkit replaces
        // that plugin's earlier value.
        metadata.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    @Override
    public List<MetadataValue> getMetadata(String key) {
        return new ArrayList<>(metadata.getOrDefault(key, new ArrayList<>()));
    }

    @Override
    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }
}
