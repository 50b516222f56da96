// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.potion;

public abstract class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType("SPEED") {};
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW") {};
    public static final PotionEffectType FAST_DIGGING = new PotionEffectType("FAST_DIGGING") {};
    public static final PotionEffectType JUMP = new PotionEffectType("JUMP") {};
    public static final PotionEffectType WATER_BREATHING = new PotionEffectType("WATER_BREATHING") {};
    public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY") {};
    public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS") {};
    public static final PotionEffectType WEAKNESS = new PotionEffectType("WEAKNESS") {};
    public static final PotionEffectType POISON = new PotionEffectType("POISON") {};
    public static final PotionEffectType WITHER = new PotionEffectType("WITHER") {};
    public static final PotionEffectType GLOWING = new PotionEffectType("GLOWING") {};
    public static final PotionEffectType LEVITATION = new PotionEffectType("LEVITATION") {};

    private final String name;

    /**
     * Takes a name where Bukkit's constructor takes a numeric id, and there is no getByName or
     * getById lookup here.
     */
    protected PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
