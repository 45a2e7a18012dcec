/*
 * Starts the plugin and serves the disarmrod command. onEnable registers the fishing listener,
 * hooks this class up as the command's executor and loads the config. The command then builds
 * named fishing rods from ConfigFile.instance.rodName, the same name UnarmRod matches to recognise
 * a rod, or reloads the settings.
 */
package me.selvilor.unarmrod;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements CommandExecutor {

	@Override
	public void onEnable() {
		System.out.println("Disarming Rod> Unarm away! (Plugin enabled)");
		getServer().getPluginManager().registerEvents(new UnarmRod(), this);
	    getCommand("disarmrod").setExecutor(this);
	    ConfigFile.instance.setup(getDataFolder());
	}
	
	@Override
	public void onDisable() {
		System.out.println("Disarming Rod> No more unarming! (Plugin disabled)");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// No arguments or help show the help text; each other subcommand needs its own Disarmrod
		// permission and an exact argument count, and otherwise falls through without a reply.
		if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
			if (sender.hasPermission("Disarmrod.help")) {
				sender.sendMessage(ChatColor.WHITE + "" + ChatColor.BOLD + "" + ChatColor.STRIKETHROUGH + "==============[" + ChatColor.DARK_RED + "UnarmRod" + ChatColor.WHITE + "" + ChatColor.BOLD + "" + ChatColor.STRIKETHROUGH + "]==============");
				sender.sendMessage(ChatColor.GOLD + "/disarmrod help " + ChatColor.RESET + " " + ChatColor.RED + "Shows this list");
				sender.sendMessage(ChatColor.GOLD + "/disarmrod get " + ChatColor.RESET + " " + ChatColor.RED + "Gives you a disarm rod");
				sender.sendMessage(ChatColor.GOLD + "/disarmrod give <Player> <Amount> " + ChatColor.RESET + " " + ChatColor.RED + "Gives <Player> <Amount> of disarm rods");
				return true;
			}
		}
		else if (args[0].equalsIgnoreCase("get")) {
			if (sender.hasPermission("Disarmrod.get")) {
				if (args.length == 1) {
					if (sender instanceof Player) {
						Player player = (Player) sender;
						ItemStack rod = new ItemStack(Material.FISHING_ROD);
						ItemMeta rodm = rod.getItemMeta();
						// & is turned into the § color code so this name equals the one UnarmRod
						// builds when it compares display names.
						rodm.setDisplayName(ConfigFile.instance.rodName.replace("&", "§"));
						rod.setItemMeta(rodm);
						player.getInventory().addItem(rod);
						return true;
					}
				}
			}
		}
		else if (args[0].equalsIgnoreCase("give")) {
			if (sender.hasPermission("Disarmrod.give")) {
				if (args.length == 3) {
					if (sender instanceof Player) {
						// args[2] becomes the stack size, so give <name> 3 puts one stack of three
						// rods into that player's inventory.
						ItemStack rod = new ItemStack(Material.FISHING_ROD, Integer.parseInt(args[2]));
						ItemMeta rodm = rod.getItemMeta();
						rodm.setDisplayName(ConfigFile.instance.rodName.replace("&", "§"));
						rod.setItemMeta(rodm);
						// An unknown or offline target gets nothing, but the command still returns
						// true with no message to the sender.
						if (Bukkit.getPlayer(args[1]) != null) {
							if (Bukkit.getPlayer(args[1]).isOnline()) {
								Player p = Bukkit.getPlayer(args[1]);
								p.getInventory().addItem(rod);
							}
						}
						return true;
					}
				}
			}
		}
		else if (args[0].equalsIgnoreCase("reload")) {
			if (sender.hasPermission("Disarmrod.reload")) {
				if (args.length == 1) {
					// Reload reuses setup, which leaves an existing file alone and just rereads
					// its values into the shared instance.
					ConfigFile.instance.setup(getDataFolder());
					return true;
				}
			}
		}
		// Returning true in every case means Bukkit never prints the command's usage text.
		return true;
	}
}
