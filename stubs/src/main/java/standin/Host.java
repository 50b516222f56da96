// Stand-in server (stubs/, see README): plays the Minecraft server's part for the plugin.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent.Status;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/**
 * A console server with one world and one plugin, the one whose plugin.yml is on the classpath. It
 * reads lines (see README) until "stop" or the end of input and prints what players and the console
 * are told, and each sound, lightning strike, dropped item, launched projectile, removed entity and
 * kick.
 */
public class Host implements Server, World, PluginManager, ItemFactory, BukkitScheduler {
    final Location spawn = new Location(this, 0, 64, 0, 0, 0);
    final Map<String, Human> players = new LinkedHashMap<>();
    private final File folder;
    private JavaPlugin plugin;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final List<Thing> droppedItems = new ArrayList<>();
    /** Projectiles launched since the last tick; they land on the next one. */
    private List<Thing> flying = new ArrayList<>();
    private long tick;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            say("[to console] " + message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    /**
     * The folder that holds plugins/.
     */
    public Host(File folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(new File("."));
        host.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!host.run(line)) return;
            } catch (RuntimeException e) {
                host.say("[error] " + e);
            }
        }
        host.run("stop");
    }

    /**
     * Makes the plugin's main class with plugins/NAME/ as its data folder, binds the commands that
     * plugin.yml names and enables the plugin.
     */
    public void start() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) command, new PluginCommand((String) command));
        }
        Bukkit.setServer(this);
        plugin.init(new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    /**
     * Plays one console line; false once the server stops.
     */
    public boolean run(String line) {
        String[] word = line.trim().split("\\s+");
        switch (word[0]) {
            case "join":
                players.put(word[1], new Human(this, word[1]));
                say(word[1] + " joined the game");
                break;
            case "give":
                int amount = word.length > 3 ? Integer.parseInt(word[3]) : 1;
                player(word[1]).getInventory().addItem(new ItemStack(Material.valueOf(word[2].toUpperCase()), amount));
                break;
            case "click":
                ClickType type = word.length > 3 ? ClickType.valueOf(word[3].toUpperCase()) : ClickType.LEFT;
                player(word[1]).click(Integer.parseInt(word[2]), type);
                break;
            case "close":
                player(word[1]).closeInventory();
                break;
            case "hit":
                damage(new EntityDamageByEntityEvent(player(word[1]), player(word[2]), Double.parseDouble(word[3])));
                break;
            case "hurt":
                damage(new EntityDamageEvent(player(word[1]), Double.parseDouble(word[2])));
                break;
            case "use":
                PlayerInteractEvent use = new PlayerInteractEvent(player(word[1]), player(word[1]).getInventory().getItemInMainHand());
                callEvent(use);
                say(word[1] + (use.isCancelled() ? "'s use is cancelled" : " uses the item"));
                break;
            case "wear":
                wear(player(word[1]));
                break;
            case "drop":
                Human dropper = player(word[1]);
                int slot = Integer.parseInt(word[2]);
                dropItemNaturally(dropper.getLocation(), dropper.getInventory().getItem(slot));
                dropper.getInventory().setItem(slot, null);
                break;
            case "pickup":
                pickup(player(word[1]));
                break;
            case "pack":
                Status status = word[2].equals("accepted") ? Status.ACCEPTED : word[2].equals("declined") ? Status.DECLINED : Status.FAILED_DOWNLOAD;
                callEvent(new PlayerResourcePackStatusEvent(player(word[1]), status));
                break;
            case "tick":
                for (int i = Integer.parseInt(word[1]); i > 0; i--) tick();
                break;
            case "show":
                player(word[1]).show();
                break;
            case "stop":
                // Only onDisable runs; on disable Bukkit also cancels the plugin's tasks and
                // unregisters its listeners.
                plugin.onDisable();
                return false;
            default:
                PluginCommand command = commands.get(word[0]);
                if (command == null) say("Unknown command: " + word[0]);
                else command.execute(console, word[0], Arrays.copyOfRange(word, 1, word.length));
        }
        return true;
    }

    private Human player(String name) {
        Human player = players.get(name);
        if (player == null) throw new IllegalArgumentException("no player named " + name);
        return player;
    }

    /**
     * Unless cancelled, the victim loses the event's final damage.
     */
    private void damage(EntityDamageEvent event) {
        callEvent(event);
        Human victim = (Human) event.getEntity();
        if (event.isCancelled()) {
            say(victim + "'s damage is cancelled");
            return;
        }
        victim.setHealth(Math.max(0, victim.getHealth() - event.getFinalDamage()));
        say(String.format("%s takes %.2f damage, health %.2f", victim, event.getFinalDamage(), victim.getHealth()));
    }

    /**
     * Unless cancelled, the main-hand item's damage rises by the event's damage.
     */
    private void wear(Human player) {
        ItemStack item = player.getInventory().getItemInMainHand();
        PlayerItemDamageEvent event = new PlayerItemDamageEvent(player, item, 1);
        callEvent(event);
        if (!event.isCancelled()) item.setDurability((short) (item.getDurability() + event.getDamage()));
        say(player + "'s " + item.getType() + (event.isCancelled() ? " loses no durability" : " now has damage " + item.getDurability()));
    }

    /**
     * Unless cancelled, each dropped item goes into the player's inventory.
     */
    private void pickup(Human player) {
        for (Thing item : new ArrayList<>(droppedItems)) {
            if (item.isDead()) continue;
            PlayerPickupItemEvent event = new PlayerPickupItemEvent(player, item);
            callEvent(event);
            if (event.isCancelled()) continue;
            player.getInventory().addItem(item.getItemStack());
            item.remove();
        }
        droppedItems.removeIf(Thing::isDead);
    }

    private void tick() {
        tick++;
        List<Thing> landing = flying;
        flying = new ArrayList<>();
        for (Thing projectile : landing) callEvent(new ProjectileHitEvent(projectile));
        for (Task task : tasks) {
            if (task.next <= tick) {
                task.next += task.period;
                task.runnable.run();
            }
        }
    }

    void launch(Thing projectile) {
        say("[launched] " + projectile + " velocity " + projectile.getVelocity());
        flying.add(projectile);
    }

    void say(String line) {
        System.out.println(line);
    }

    static String describe(ItemStack item) {
        return item.getType() + " x" + item.getAmount() + " damage " + item.getDurability() + (item.hasItemMeta() ? item.getItemMeta().toString() : "");
    }

    // The world

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        say("[sound] " + sound);
    }

    @Override
    public LightningStrike strikeLightning(Location location) {
        say("[lightning] at " + location);
        return new Thing(this, EntityType.LIGHTNING, null);
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        Thing thing = new Thing(this, EntityType.DROPPED_ITEM, item);
        droppedItems.add(thing);
        say("[dropped] " + describe(item));
        return thing;
    }

    // The server

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ItemFactory getItemFactory() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public Player getPlayer(String name) {
        // Exact, case-sensitive lookup only; Bukkit's getPlayer also matches a case-insensitive
        // prefix of an online player's name.
        return players.get(name);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // Hands out the map's live values view; Bukkit returns an unmodifiable list of online
        // players.
        return players.values();
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // No size check; Bukkit throws IllegalArgumentException unless the size is a multiple of
        // 9.
        return new Inv(owner, size, title, InventoryType.CHEST);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type) {
        return new Inv(owner, type.getDefaultSize(), type.getDefaultTitle(), type);
    }

    @Override
    public Meta getItemMeta(Material material) {
        // Gives a fresh meta for any material; Bukkit returns null for AIR.
        return new Meta();
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored; Bukkit ties each handler to it and throws if that plugin
        // is not enabled.
        listeners.add(listener);
    }

    /**
     * Hands the event to each listener method marked @EventHandler whose parameter takes it, in
     * the order the listeners were registered and by method name within one.
     */
    @Override
    public void callEvent(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            // Only public methods are seen, and EventPriority and ignoreCancelled play no part,
            // while Bukkit also finds non-public handlers and orders them by priority.
            Method[] methods = listener.getClass().getMethods();
            Arrays.sort(methods, Comparator.comparing(Method::getName));
            for (Method method : methods) {
                if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.setAccessible(true);
                    method.invoke(listener, event);
                } catch (InvocationTargetException e) {
                    // A failing handler stops the whole dispatch here; Bukkit logs the error and
                    // goes on to the remaining handlers.
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + method, e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        // A negative period never moves next past the tick, so such a task runs on every tick;
        // Bukkit runs a task with a negative period once.
        Task task = new Task(runnable, tick + delay, period);
        tasks.add(task);
        return task;
    }

    /**
     * Offers no cancel, so a timer task runs for as long as the host does; a Bukkit task can be
     * cancelled.
     */
    private static class Task implements BukkitTask {
        final Runnable runnable;
        long next;
        final long period;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
