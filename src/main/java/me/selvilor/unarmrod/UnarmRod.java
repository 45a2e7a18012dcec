/*
 * Listens for fishing events and, when a player hooks another player with the named disarm rod,
 * may knock one piece of the victim's gear onto the ground. onFish checks the hooked entity, the
 * permission, the held item and its display name, optionally repairs the rod, then hands a roll
 * from 0 to 99 to pickNewItem. pickNewItem compares that roll with the configured percent and
 * picks a slot. All settings and messages come from ConfigFile.instance, so it must be loaded
 * first.
 */
package me.selvilor.unarmrod;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;

public class UnarmRod implements Listener {

	@EventHandler
	public void onFish(PlayerFishEvent event) {
		// Only fires when the hooked entity is a player; fish, items and mobs are ignored.
		if (event.getCaught() instanceof Player) {
			Player caught = (Player) event.getCaught();
			Player player = event.getPlayer();
			if (player.hasPermission("Disarmrod.use")) {
				if (player.getItemInHand().getType().equals(Material.FISHING_ROD)) {
					if (player.getItemInHand().hasItemMeta()) {
						// The configured name gets the same & to § conversion Core uses when
						// naming rods, so rods made by the command match here.
						if (ConfigFile.instance.rodName.replace("&", "§").equals(player.getItemInHand().getItemMeta().getDisplayName())) {
							if(!ConfigFile.instance.useDurability) {
								// With durability use turned off, the rod's damage value is set to
								// 0, which is undamaged for a fishing rod.
								player.getItemInHand().setDurability((short) 0);
							}
							// A fresh Random on each catch gives a roll from 0 to 99.
							pickNewItem(player, caught, new Random().nextInt(100));
						}
					}
				}
			}
		}
	}

	/**
	 * Takes the one success roll, then picks one of five slots: 0 hand, 1 helmet, 2 chestplate, 3
	 * leggings, 4 boots.
	 */
	private void pickNewItem(Player player, Player caught, int random) {
		// random is 0..99 and passes when below unarmPercent, so 50 passes on 50 of 100 rolls,
		// 100 always passes and 0 or less never does.
		if (random < ConfigFile.instance.unarmPercent && (ConfigFile.instance.disarmHand || ConfigFile.instance.disarmHelm
				|| ConfigFile.instance.disarmchest || ConfigFile.instance.disarmlegs || ConfigFile.instance.disarmboots)) {
			// With only hand and boots enabled, draws of 1 to 3 redraw until 0 or 4 comes up, so
			// each enabled slot ends up equally likely.
			int slot = new Random().nextInt(5);
			if (slot == 0) {
				// A disabled slot picks again with the same roll; with none enabled nothing drops.
				if (!ConfigFile.instance.disarmHand) {
					pickNewItem(player, caught, random);
					return;
				}
				// An empty slot, null or air, means nothing drops and no message is sent; an
				// enabled but empty slot gets no second pick.
				if (caught.getItemInHand() != null && caught.getItemInHand().getType() != Material.AIR) {
					ItemStack item = caught.getItemInHand();
					// The slot is cleared before the drop so the victim does not keep a copy; the
					// item lands one block offset in x and z from the victim.
					caught.setItemInHand(null);
					caught.getWorld().dropItemNaturally(caught.getLocation().add(1, 0, 1), item);
					// The victim's message names the attacker and the attacker's message names the
					// victim, both through {player}, after & codes become §.
					caught.sendMessage(ConfigFile.instance.unarmedMsg.replace("&", "§").replace("{player}", player.getName()));
					player.sendMessage(ConfigFile.instance.unarmMsg.replace("&", "§").replace("{player}", caught.getName()));
				}
			}
			else if (slot == 1) {
				if (!ConfigFile.instance.disarmHelm) {
					pickNewItem(player, caught, random);
					return;
				}
				if (caught.getInventory().getHelmet() != null
						&& caught.getInventory().getHelmet().getType() != Material.AIR) {
					ItemStack item = caught.getInventory().getHelmet();
					// Each armour slot follows the same clear, drop and message steps as the hand.
					caught.getInventory().setHelmet(null);
					caught.getWorld().dropItemNaturally(caught.getLocation().add(1, 0, 1), item);
					caught.sendMessage(ConfigFile.instance.unarmedMsg.replace("&", "§").replace("{player}", player.getName()));
					player.sendMessage(ConfigFile.instance.unarmMsg.replace("&", "§").replace("{player}", caught.getName()));
				}
			}
			else if (slot == 2) {
				if (!ConfigFile.instance.disarmchest) {
					pickNewItem(player, caught, random);
					return;
				}
				if (caught.getInventory().getChestplate() != null
						&& caught.getInventory().getChestplate().getType() != Material.AIR) {
					ItemStack item = caught.getInventory().getChestplate();
					caught.getInventory().setChestplate(null);
					caught.getWorld().dropItemNaturally(caught.getLocation().add(1, 0, 1), item);
					caught.sendMessage(ConfigFile.instance.unarmedMsg.replace("&", "§").replace("{player}", player.getName()));
					player.sendMessage(ConfigFile.instance.unarmMsg.replace("&", "§").replace("{player}", caught.getName()));
				}
			}
			else if (slot == 3) {
				if (!ConfigFile.instance.disarmlegs) {
					pickNewItem(player, caught, random);
					return;
				}
				if (caught.getInventory().getLeggings() != null
						&& caught.getInventory().getLeggings().getType() != Material.AIR) {
					ItemStack item = caught.getInventory().getLeggings();
					caught.getInventory().setLeggings(null);
					caught.getWorld().dropItemNaturally(caught.getLocation().add(1, 0, 1), item);
					caught.sendMessage(ConfigFile.instance.unarmedMsg.replace("&", "§").replace("{player}", player.getName()));
					player.sendMessage(ConfigFile.instance.unarmMsg.replace("&", "§").replace("{player}", caught.getName()));
				}
			}
			else if (slot == 4) {
				if (!ConfigFile.instance.disarmboots) {
					pickNewItem(player, caught, random);
					return;
				}
				if (caught.getInventory().getBoots() != null
						&& caught.getInventory().getBoots().getType() != Material.AIR) {
					ItemStack item = caught.getInventory().getBoots();
					caught.getInventory().setBoots(null);
					caught.getWorld().dropItemNaturally(caught.getLocation().add(1, 0, 1), item);
					caught.sendMessage(ConfigFile.instance.unarmedMsg.replace("&", "§").replace("{player}", player.getName()));
					player.sendMessage(ConfigFile.instance.unarmMsg.replace("&", "§").replace("{player}", caught.getName()));
				}
			}
		}
	}
}
