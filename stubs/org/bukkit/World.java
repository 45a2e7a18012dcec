// Stand-in of the Bukkit API.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class World {
	public final Map<ItemStack, Location> drops = new LinkedHashMap<>();

	/**
	 * Records the exact location given, where Bukkit spawns the item with a random offset.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		drops.put(item, location);
		System.out.println("dropped " + item + " at " + location);
	}
}
