// Stand-in of the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, FISHING_ROD, DIAMOND_SWORD, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS
}
