// Stand-in for the Minecraft server (Bukkit's Server, PluginManager, BukkitScheduler and World): loads the plug-in
// named in plugin.yml, passes it events, runs its tasks tick by tick, and takes console lines from standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public CommandSender console = new CommandSender("console");
	public List<ItemStack> ground = new ArrayList<ItemStack>();
	private Map<String, Player> players = new HashMap<String, Player>();
	private Map<String, Command> commands = new HashMap<String, Command>();
	private Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();
	private Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private JavaPlugin plugin;
	private boolean enabled = true;
	private long ticks;

	// Loads the plug-in with its data folder in folder/<name>, and enables it.
	@SuppressWarnings("unchecked")
	public Server(File folder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		for (String name : declared.keySet()) {
			commands.put(name, new Command(name, declared.get(name).get("usage")));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.datafolder = new File(folder, (String) description.get("name"));
		plugin.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public Player getPlayer(String name) {
		// Only an exact name, in any case, is found here; Bukkit's getPlayer also matches the
		// start of an online player's name.
		return players.get(name.toLowerCase());
	}

	public void dropItem(Location location, ItemStack item) {
		// The location is ignored and the stack only joins a list; Bukkit's World.dropItem spawns
		// an item entity there and returns it.
		ground.add(item);
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public void registerEvents(Listener listener, JavaPlugin owner) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	public void callEvent(Object event) {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (Exception ex) {
					// A handler's exception skips the remaining handlers and reaches the caller
					// here, whereas Bukkit logs it and goes on.
					throw new RuntimeException(ex instanceof InvocationTargetException ? ex.getCause() : ex);
				}
			}
		}
	}

	public void disablePlugin(JavaPlugin owner) {
		if (enabled) {
			enabled = false;
			owner.onDisable();
			handlers.clear();
			commands.clear();
			tasks.clear();
		}
	}

	public void runTaskLater(JavaPlugin owner, Runnable task, long delay) {
		// Scheduling the same Runnable again replaces its earlier run time here, while Bukkit
		// schedules each call as its own task.
		tasks.put(task, ticks + delay);
	}

	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			ticks++;
			for (Map.Entry<Runnable, Long> task : new ArrayList<Map.Entry<Runnable, Long>>(tasks.entrySet())) {
				if (task.getValue() <= ticks) {
					tasks.remove(task.getKey());
					task.getKey().run();
				}
			}
		}
	}

	// One console line: join <name>, or <name> followed by /<command> [args], click, shift, drag, close or inv.
	public void handle(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join")) {
			players.put(words[1].toLowerCase(), new Player(words[1]));
			return;
		}
		CommandSender sender = words[0].equals("console") ? console : getPlayer(words[0]);
		if (words[1].startsWith("/")) {
			Command command = commands.get(words[1].substring(1));
			if (command == null) {
				sender.sendMessage("Unknown command.");
			} else {
				command.execute(sender, Arrays.copyOfRange(words, 2, words.length));
			}
		} else {
			Player player = (Player) sender;
			Inventory window = player.getOpenInventory();
			if (words[1].equals("close")) {
				player.closeInventory();
			} else if (words[1].equals("inv")) {
				System.out.println("[" + player.getName() + "] " + player.getInventory() + ", window: " + window + ", ground: " + ground);
			} else if (words[1].equals("click")) {
				int slot = Integer.parseInt(words[2]);
				ItemStack current = window.getItem(slot);
				InventoryClickEvent event = new InventoryClickEvent(player, window, slot, current == null ? new ItemStack(Material.AIR) : current, false);
				callEvent(event);
				if (!event.isCancelled()) {
					place(player, window, slot, words.length > 4 ? new ItemStack(Material.valueOf(words[3]), Integer.parseInt(words[4])) : null);
				}
			} else if (words[1].equals("shift")) {
				int slot = Integer.parseInt(words[2]);
				ItemStack item = player.getInventory().getItem(slot);
				InventoryClickEvent event = new InventoryClickEvent(player, window, window.getSize() + slot, item, true);
				callEvent(event);
				if (!event.isCancelled()) {
					player.getInventory().setItem(slot, window.addItem(item).get(0));
				}
			} else if (words[1].equals("drag")) {
				Set<Integer> slots = new LinkedHashSet<Integer>();
				for (int i = 4; i < words.length; i++) {
					slots.add(Integer.parseInt(words[i]));
				}
				InventoryDragEvent event = new InventoryDragEvent(player, window, slots);
				callEvent(event);
				if (!event.isCancelled()) {
					for (int slot : slots) {
						place(player, window, slot, new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
					}
				}
			}
		}
	}

	// What the slot held goes into the player's inventory.
	private void place(Player player, Inventory window, int slot, ItemStack item) {
		if (window.getItem(slot) != null) {
			player.getInventory().addItem(window.getItem(slot));
		}
		window.setItem(slot, item);
	}

	// The console: before each line, the ticks that have passed run, 20 a second.
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		long start = System.currentTimeMillis();
		String line;
		while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
			server.tick((int) ((System.currentTimeMillis() - start) / 50 - server.ticks));
			if (!line.isEmpty()) {
				try {
					server.handle(line);
				} catch (RuntimeException ex) {
					ex.printStackTrace();
				}
			}
		}
		server.disablePlugin(server.plugin);
	}

}
