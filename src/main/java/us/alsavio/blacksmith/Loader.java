/*
 * Plugin entry point, which on enable sets the shared instance, writes the default config if it is
 * absent and loads settings. It then registers the custom items and their resource pack,
 * initialises powers, and attaches the command executor and event listener. Config.load reads
 * through Loader.instance, so the instance must be assigned before it runs. A repeating task feeds
 * the listener's timed powers.
 */
package us.alsavio.blacksmith;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import us.alsavio.blacksmith.items.Identifier;
import us.alsavio.blacksmith.items.MagicalDust;
import us.alsavio.blacksmith.items.MagicalSolvent;
import us.alsavio.blacksmith.items.Runestone;
import us.alsavio.blacksmith.items.SocketFrame;
import us.alsavio.blacksmith.powers.PowerManager;
import us.alsavio.toolbox.resourcepack.ResourcePackManager;

public class Loader extends JavaPlugin {
    public static Loader instance = null;

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        Config.load();
        registerCustomItems();
        PowerManager.init();
        ResourcePackManager.setForceResourcePack();
        getCommand("blacksmith").setExecutor(new CommandHandler());
        EventListener listener = new EventListener();
        Bukkit.getPluginManager().registerEvents(listener, this);
        BukkitRunnable timedTask = new BukkitRunnable() {
            @Override
            public void run() {
                listener.onTimedTask();
            }
        };
        // First run after 1 tick, then every 100 ticks, which is 5 seconds at the normal 20 ticks
        // per second.
        timedTask.runTaskTimer(this, 1, 100);
        System.out.println("Tobren's Blacksmith plugin is enabled.");
    }

    private void registerCustomItems() {
        try {
            // If reading the resource fails, only the stack trace is printed and item registration
            // still goes ahead.
            ResourcePackManager.registerResource(this, this.getResource("resource.zip"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        Runestone.customItem.register(this);
        MagicalDust.customItem.register(this);
        Identifier.customItem.register(this);
        MagicalSolvent.customItem.register(this);
        SocketFrame.customItem.register(this);
    }

}
