// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public interface LivingEntity extends Damageable {
    boolean addPotionEffect(PotionEffect effect, boolean force);

    Collection<PotionEffect> getActivePotionEffects();

    <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity);
}
