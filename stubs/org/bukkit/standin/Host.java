/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.EulerAngle;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plugin from plugin.yml as a server does, into one world with one player, and lets a
 * person type as that player: one verb a line on standard input (see README.md).
 */
public class Host {
	public final Server server;
	public final World world = new World();
	public final Player player;
	public final JavaPlugin plugin;
	private final PrintStream out;
	private ItemStack cursor;

	public Host(File dataFolder, PrintStream out) throws Exception {
		this.out = out;
		server = new Server(out);
		Bukkit.setServer(server);
		player = new Player(world.getSpawnLocation());
		// The player starts as an operator, so hasPermission passes every node until deop, whereas
		// on a server players join without op by default.
		player.setOp(true);
		world.entities.add(player);
		Map<String, Object> description;
		try (InputStream in = Host.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(Locale.ROOT), new PluginCommand(name.toString(), plugin));
		}
		plugin.init(dataFolder, commands);
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** The n-th armor stand placed, from 1. */
	public ArmorStand stand(int n) {
		return stands().get(n - 1);
	}

	private List<ArmorStand> stands() {
		List<ArmorStand> list = new ArrayList<ArmorStand>();
		for (Entity e : world.entities) {
			if (e instanceof ArmorStand) {
				list.add((ArmorStand) e);
			}
		}
		return list;
	}

	/** The player clicks a slot of an inventory: the event goes to every registered handler. */
	public InventoryClickEvent click(Inventory inv, int slot) {
		return click(inv, slot, false);
	}

	public InventoryClickEvent click(Inventory inv, int slot, boolean shift) {
		return server.getPluginManager().callEvent(new InventoryClickEvent(player, inv, slot, shift));
	}

	/**
	 * What the server does with a click that no handler cancelled: a shift-click moves the item to
	 * the other inventory of the view, a plain click swaps it with the item on the cursor.
	 */
	private void move(Inventory from, int slot, Inventory to, boolean shift) {
		ItemStack item = from.getItem(slot);
		if (!shift) {
			// A plain click only swaps slot and cursor, while a server merges a cursor stack into
			// a like stack in the slot.
			from.setItem(slot, cursor);
			cursor = item;
			out.println("cursor " + cursor);
		} else if (item != null && to.addItem(item).isEmpty()) {
			from.setItem(slot, null);
			out.println("moved " + item + " to " + to.getName());
		}
	}

	/** Runs one console verb. */
	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		String verb = w[0];
		if (verb.startsWith("/")) {
			command(verb.substring(1), Arrays.copyOfRange(w, 1, w.length));
		} else if (verb.equals("place")) {
			float yaw = w.length > 4 ? Float.parseFloat(w[4]) : 0;
			world.spawn(new Location(world, d(w[1]), d(w[2]), d(w[3]), yaw, 0), ArmorStand.class);
			out.println("placed armor stand " + stands().size());
		} else if (verb.equals("goto")) {
			player.teleport(new Location(world, d(w[1]), d(w[2]), d(w[3])));
		} else if (verb.equals("op") || verb.equals("deop")) {
			player.setOp(verb.equals("op"));
		} else if (verb.equals("perm")) {
			player.addPermission(w[1]);
		} else if (verb.equals("gamemode")) {
			player.setGameMode(GameMode.valueOf(w[1].toUpperCase(Locale.ROOT)));
		} else if (verb.equals("equip")) {
			equip(stand(Integer.parseInt(w[1])), w[2], new ItemStack(Material.valueOf(w[3].toUpperCase(Locale.ROOT))));
		} else if (verb.equals("click")) {
			Inventory top = player.getOpenInventory();
			if (top == null) {
				out.println("no inventory is open");
			} else {
				// Slots past the open inventory's are the player's own, as in a server's view.
				int slot = Integer.parseInt(w[1]);
				boolean own = slot >= top.getSize(), shift = w.length > 2 && w[2].equals("shift");
				Inventory inv = own ? player.getInventory() : top;
				slot = own ? slot - top.getSize() : slot;
				if (!click(inv, slot, shift).isCancelled()) {
					move(inv, slot, own ? top : player.getInventory(), shift);
				}
			}
		} else if (verb.equals("stands")) {
			int n = 0;
			for (ArmorStand s : stands()) {
				out.println(describe(++n, s));
			}
		} else if (verb.equals("inventory")) {
			out.print(player.getInventory());
		} else if (!verb.isEmpty()) {
			out.println("unknown verb: " + verb);
		}
	}

	private void command(String label, String[] args) {
		PluginCommand command = plugin.getCommand(label);
		if (command == null) {
			out.println("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// The onCommand result is ignored, whereas a server sends the command's usage message
			// when it returns false.
			command.getExecutor().onCommand(player, command, label, args);
		} catch (RuntimeException e) {
			player.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}

	private static double d(String s) {
		return Double.parseDouble(s);
	}

	private static void equip(ArmorStand s, String slot, ItemStack item) {
		if (slot.equals("helmet")) {
			s.setHelmet(item);
		} else if (slot.equals("chestplate")) {
			s.setChestplate(item);
		} else if (slot.equals("leggings")) {
			s.setLeggings(item);
		} else if (slot.equals("boots")) {
			s.setBoots(item);
		} else {
			s.setItemInHand(item);
		}
	}

	private String describe(int n, ArmorStand s) {
		StringBuilder b = new StringBuilder("stand " + n + " at " + s.getLocation() + " arms " + s.hasArms() + " baseplate "
				+ s.hasBasePlate() + " gravity " + s.hasGravity() + " visible " + s.isVisible() + " small " + s.isSmall()
				+ " invulnerable " + s.isInvulnerable() + " name " + s.getCustomName() + " shown " + s.isCustomNameVisible()
				+ "\n  head " + deg(s.getHeadPose()) + " body " + deg(s.getBodyPose()) + " rightarm " + deg(s.getRightArmPose())
				+ " leftarm " + deg(s.getLeftArmPose()) + " rightleg " + deg(s.getRightLegPose()) + " leftleg "
				+ deg(s.getLeftLegPose()) + "\n  helmet " + s.getHelmet() + " chestplate " + s.getChestplate() + " leggings "
				+ s.getLeggings() + " boots " + s.getBoots() + " hand " + s.getItemInHand());
		for (Entity e : s.getPassengers()) {
			b.append("\n  carries ").append(name(e));
		}
		if (s.getVehicle() != null) {
			b.append("\n  rides ").append(name(s.getVehicle()));
		}
		return b.toString();
	}

	private String name(Entity e) {
		return e == player ? "the player" : e.getClass().getSimpleName();
	}

	private static String deg(EulerAngle a) {
		return Math.round(Math.toDegrees(a.getX())) + " " + Math.round(Math.toDegrees(a.getY())) + " "
				+ Math.round(Math.toDegrees(a.getZ()));
	}

	public static void main(String[] args) throws Exception {
		Host host = new Host(new File("target/standin/plugins/eaplugin"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				host.run(line);
			} catch (RuntimeException e) {
				System.out.println("cannot do that: " + e);
			}
		}
		host.stop();
	}
}
