// Stand-in of the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		// Always slot 0, not the selected hotbar slot as in Bukkit.
		ItemStack held = inventory.getContents()[0];
		return held != null ? held : new ItemStack(Material.AIR);
	}

	public void setItemInHand(ItemStack item) {
		inventory.getContents()[0] = item;
	}

	public boolean isOnline() {
		return Bukkit.getPlayer(name) == this;
	}

	@Override
	public boolean hasPermission(String name) {
		// Exact set lookup, with no lower-casing, defaults or op rights as Bukkit applies.
		return permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
