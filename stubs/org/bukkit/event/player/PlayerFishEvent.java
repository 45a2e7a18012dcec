// Stand-in of the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Has no state, hook or cancel flag, unlike Bukkit's event.
 */
public class PlayerFishEvent {
	private final Player player;
	private final Entity caught;

	public PlayerFishEvent(Player player, Entity caught) {
		this.player = player;
		this.caught = caught;
	}

	public Player getPlayer() {
		return player;
	}

	public Entity getCaught() {
		return caught;
	}
}
