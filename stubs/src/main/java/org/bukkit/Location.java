// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location implements Cloneable {
    private final World world;
    private final double x, y, z;
    private final float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    /**
     * The unit vector that yaw and pitch face, as in Minecraft: yaw 0 faces +Z.
     */
    public Vector getDirection() {
        double xz = Math.cos(Math.toRadians(pitch));
        return new Vector(-xz * Math.sin(Math.toRadians(yaw)), -Math.sin(Math.toRadians(pitch)), xz * Math.cos(Math.toRadians(yaw)));
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z, yaw, pitch);
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
