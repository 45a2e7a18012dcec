// Stand-in of the Minecraft server: loads the plug-in through plugin.yml and runs it; main is the start.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final File pluginsFolder;
	private JavaPlugin plugin;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	/**
	 * Reads one plugin.yml from the classpath and enables only that plug-in, where Bukkit scans
	 * jars in the plugins folder and calls onLoad first.
	 */
	public void load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Exact, case-sensitive lookup; Bukkit's getPlayer also matches case-insensitively and by name
	 * prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	/** Joins on first mention. */
	public Player join(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, new Location(world, 0, 64, 0)));
	}

	public void dispatch(CommandSender sender, String... words) {
		String label = words[0].substring(1);
		commands.get(label.toLowerCase()).execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.load();
		CommandSender console = new CommandSender() {
			public boolean hasPermission(String name) {
				return true;
			}

			public void sendMessage(String message) {
				System.out.println("[console] " + message);
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split(" +");
			try {
				if (w[0].startsWith("/")) {
					server.dispatch(console, w);
				}
				else if (w[1].startsWith("/")) {
					server.dispatch(server.join(w[0]), Arrays.copyOfRange(w, 1, w.length));
				}
				else {
					Player player = server.join(w[0]);
					PlayerInventory inv = player.getInventory();
					switch (w[1]) {
						case "perm": player.permissions.add(w[2]); break;
						case "fish": server.getPluginManager().callEvent(new PlayerFishEvent(player, server.join(w[2]))); break;
						case "hand": player.setItemInHand(item(w[2])); break;
						case "helmet": inv.setHelmet(item(w[2])); break;
						case "chestplate": inv.setChestplate(item(w[2])); break;
						case "leggings": inv.setLeggings(item(w[2])); break;
						case "boots": inv.setBoots(item(w[2])); break;
						case "inv":
							System.out.println(w[0] + " wears " + Arrays.asList(inv.getHelmet(), inv.getChestplate(), inv.getLeggings(), inv.getBoots())
									+ ", holds and carries " + Arrays.toString(inv.getContents()).replace(", null", ""));
							break;
						default: System.out.println("Unknown line: " + line);
					}
				}
			}
			catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
		server.stop();
	}

	private static ItemStack item(String material) {
		return new ItemStack(Material.valueOf(material));
	}
}
