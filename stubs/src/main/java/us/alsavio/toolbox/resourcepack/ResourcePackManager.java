// Toolbox library replacement (stubs/, see README): written from its callers in the plugin.
package us.alsavio.toolbox.resourcepack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent.Status;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Builds the server's resource pack and writes it to the plugin's data folder as resourcepack.zip,
 * anew after each change.
 */
public class ResourcePackManager {
    /** The pack's files by path. */
    private static final Map<String, byte[]> files = new TreeMap<>();

    /**
     * Adds every file of the zip to the pack.
     */
    public static void registerResource(Plugin plugin, InputStream zip) throws IOException {
        try (ZipInputStream in = new ZipInputStream(zip)) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) data.write(buffer, 0, n);
                if (!entry.isDirectory()) files.put(entry.getName(), data.toByteArray());
            }
        }
        write(plugin);
    }

    /**
     * Adds or replaces the item model of that name.
     */
    public static void registerModel(Plugin plugin, String name, String json) {
        files.put("assets/minecraft/models/item/" + name + ".json", json.getBytes(StandardCharsets.UTF_8));
        try {
            write(plugin);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void write(Plugin plugin) throws IOException {
        plugin.getDataFolder().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(plugin.getDataFolder(), "resourcepack.zip")))) {
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                out.putNextEntry(new ZipEntry(file.getKey()));
                out.write(file.getValue());
            }
        }
    }

    /**
     * Kicks a player who declines the pack or fails to load it.
     */
    public static void setForceResourcePack() {
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onStatus(PlayerResourcePackStatusEvent event) {
                if (event.getStatus() == Status.DECLINED || event.getStatus() == Status.FAILED_DOWNLOAD) {
                    event.getPlayer().kickPlayer("This server requires its resource pack.");
                }
            }
        }, JavaPlugin.getProvidingPlugin(ResourcePackManager.class));
    }
}
