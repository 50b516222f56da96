// Spigot 1.10.2 API stand-in (stubs/, see README): only the members this project calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
    }
}
