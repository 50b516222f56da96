// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager, Entity damagee, double damage) {
        super(damagee, damage);
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}
